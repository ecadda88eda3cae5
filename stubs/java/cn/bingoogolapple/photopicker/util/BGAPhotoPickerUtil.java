/*
 * Stand-in for BGAPhotoPicker's BGAPhotoPickerUtil: shows a short toast of a string resource on
 * the application context.
 */
package cn.bingoogolapple.photopicker.util;

import android.app.Application;
import android.widget.Toast;

public class BGAPhotoPickerUtil {

    public static void show(int resId) {
        Application app = currentApplication();
        Toast.makeText(app, app.getString(resId), Toast.LENGTH_SHORT).show();
    }

    /** The running application, as the library finds it: through ActivityThread. */
    static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
