package androidx.databinding;

/**
 * Stand-in for the data-binding library's InverseBindingListener (not served by any registry
 * here): told when a two-way bound view attribute changed, so the binding writes it back.
 */
public interface InverseBindingListener {
    void onChange();
}
