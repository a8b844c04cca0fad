/*
 * Stand-in for androidx.viewbinding.ViewBinding, which no served package holds: the type that every
 * generated binding implements.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
