/*
 * Holds a MutablePair and two maps for font lookups, the AssetManager fonts load from, and ".ttf"
 * as the default file extension. The AssetManager comes from the View that the Drawable.Callback
 * is; when the callback is not a View, a warning is logged and assets stays null.
 */
package lottie.assets;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.model.MutablePair;

import java.util.HashMap;

import com.airbnb.lottie.utils.Logger;

public
final
class FontAssetManager{
    public final MutablePair fontCache=new MutablePair();
    public final HashMap fontFamilies=new HashMap();
    public final HashMap glyphCache=new HashMap();
    public final AssetManager assets;
    public String fontExtension=".ttf";

    public FontAssetManager(Drawable.Callback callback){
        if(!(callback instanceof View)){
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assets=null;
            return;
        }

        assets=((View)callback).getContext().getAssets();
    }
}
