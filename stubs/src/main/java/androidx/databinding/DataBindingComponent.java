package androidx.databinding;

/**
 * Stand-in for the data-binding library's DataBindingComponent (not served by any registry here):
 * the holder of binding-adapter instances; the app declares no instance adapters, so it is empty.
 */
public interface DataBindingComponent {
}
