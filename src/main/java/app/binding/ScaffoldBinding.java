/*
 * Groups three nested binding objects and a RelativeLayout container in final fields set once by
 * the constructor; no lookup or checks happen here.
 */
package app.binding;

import android.widget.RelativeLayout;

public final class ScaffoldBinding {
    public final FormBinding headerBinding;
    public final RelativeLayout container;
    public final TitleRowBinding footerBinding;
    public final BodyBinding bodyBinding;

    public ScaffoldBinding(
            FormBinding headerBinding,
            RelativeLayout container,
            TitleRowBinding footerBinding,
            BodyBinding bodyBinding) {
        this.headerBinding = headerBinding;
        this.container = container;
        this.footerBinding = footerBinding;
        this.bodyBinding = bodyBinding;
    }
}
