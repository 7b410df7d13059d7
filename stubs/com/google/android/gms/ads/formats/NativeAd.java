// Stand-in for a Google Mobile Ads native ad (see ads.AdRequest): a test ad with a headline, body,
// call to action, one image and an icon, each image with a Uri.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.Collections;
import java.util.List;

public abstract class NativeAd {
    Image image;
    Image icon;

    NativeAd(Context context) {
        Uri iconUri = Uri.parse("android.resource://android/" + android.R.drawable.sym_def_app_icon);
        // Its Uri is the icon's, not this fill's; a served image's matches.
        image = new Image(new ColorDrawable(Color.rgb(100, 181, 246)), iconUri);
        icon = new Image(context.getDrawable(android.R.drawable.sym_def_app_icon), iconUri);
    }

    public CharSequence getHeadline() {
        return "Test ad";
    }

    public CharSequence getBody() {
        return "This is a test ad.";
    }

    public CharSequence getCallToAction() {
        return "Open";
    }

    public List<Image> getImages() {
        return image == null ? Collections.<Image>emptyList() : Collections.singletonList(image);
    }

    public void destroy() {
        image = null;
        icon = null;
    }

    public static class Image {
        private final Drawable drawable;
        private final Uri uri;

        Image(Drawable drawable, Uri uri) {
            this.drawable = drawable;
            this.uri = uri;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
