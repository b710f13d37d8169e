package co.mobiwise.materialintro.view;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Stand-in for MaterialIntroView (not served by any registry here): the guide overlay; the app
 * only names the type, so it is an empty RelativeLayout.
 */
public class MaterialIntroView extends RelativeLayout {

    public MaterialIntroView(Context context) {
        super(context);
    }
}
