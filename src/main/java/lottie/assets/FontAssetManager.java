package lottie.assets;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.l_2;

import java.util.HashMap;

import t2.c_2;

/**
 * Holds font lookup caches and the AssetManager fonts are read from.
 */
public
final
class FontAssetManager{
    public final l_2 fontCache=new l_2(1);
    public final HashMap fontFamilies=new HashMap();
    public final HashMap glyphCache=new HashMap();
    public final AssetManager assets;
    public String fontExtension=".ttf";

    public FontAssetManager(Drawable.Callback callback){
        // Only a View provides a context; otherwise assets stays null after the message is logged.
        if(!(callback instanceof View)){
            c_2.b("LottieDrawable must be inside of a view for images to work.");
            assets=null;
            return;
        }

        assets=((View)callback).getContext().getAssets();
    }
}
