/*
 * Checks and stores a panel's child views in bind, and separately gathers the properties of a
 * transport event for putMetadata and build. In the event role, rootView holds the transport name,
 * gifView the code, imageView the encoded payload, frameView and dividerView the event and uptime
 * milliseconds, and contentView a HashMap of metadata. build verifies the required properties,
 * copies them into an EventInternal builder and returns the result. Each role casts the fields to
 * its own types, so its methods need the types that role stores.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.giphy.sdk.ui.views.GifView;
import com.bumptech.glide.c_2;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;

import java.util.HashMap;
import java.util.Map;

// The fields hold either the bound views or the properties of a transport event being built.
public final class GifPanelBinding {
   
   public Object rootView;
   
   public Object gifView;
   
   public Object frameView;
   
   public Object titleView;
   
   public Object dividerView;
   
   public Object contentView;
   
   public Object closeButton;
   
   public Object secondGifView;
   
   public Object descriptionView;
   
   public Object imageView;

   /**
    * Passes each id in turn, with the root, to c_2.d and casts the result. The checks are nested,
    * so the first null result ends the chain. The guideline and the inner constraint layout are
    * checked for null but not stored.
    */
   public static GifPanelBinding bind(View rootView) {
      GifView gifView;
      ImageView imageView;
      // i is set to the first id here because the first call passes the literal; every later call
      // reassigns i. The exception at the end therefore names the id whose result was null.
      int i = 2131361924;
      Guideline guideline = (Guideline) c_2.d(2131361924, rootView);
      if (guideline != null && (gifView = (GifView) c_2.d(i=2131361925, rootView)) != null) {
         FrameLayout frameLayout = (FrameLayout) c_2.d(i=2131362029, rootView);
         if (frameLayout != null) {
            TextView textView = (TextView) c_2.d(i=2131362031, rootView);
            if (textView != null) {
               View dividerView = c_2.d(i=2131362108, rootView);
               if (dividerView != null) {
                  FrameLayout contentLayout = (FrameLayout) c_2.d(i=2131362400, rootView);
                  if (contentLayout != null && (ConstraintLayout) c_2.d(i=2131362401, rootView) != null) {
                     ImageButton imageButton = (ImageButton) c_2.d(i=2131362572, rootView);
                     if (imageButton != null) {
                        GifView secondGifView = (GifView) c_2.d(i=2131363532, rootView);
                        if (secondGifView != null) {
                           TextView descriptionView = (TextView) c_2.d(i=2131363534, rootView);
                           if (descriptionView != null && (imageView = (ImageView) c_2.d(i=2131363535, rootView)) != null) {
                              // Reached only when every result was non-null; the root itself must
                              // be a FrameLayout, or this cast throws ClassCastException.
                              FrameLayout root = (FrameLayout) rootView;
                              GifPanelBinding binding = new GifPanelBinding();
                              binding.rootView = root;
                              binding.gifView = gifView;
                              binding.frameView = frameLayout;
                              binding.titleView = textView;
                              binding.dividerView = dividerView;
                              binding.contentView = contentLayout;
                              binding.closeButton = imageButton;
                              binding.secondGifView = secondGifView;
                              binding.descriptionView = descriptionView;
                              binding.imageView = imageView;
                              return binding;
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached when any result was null. The message is "Missing required view with ID: "
      // followed by the resource name of i, the last id tried.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
   }

   /**
    * Adds one metadata pair to the map in contentView, which must already hold a HashMap; a
    * repeated key replaces the earlier value, as HashMap.put does.
    */
   public void putMetadata(String str, String str2) {
      HashMap map = (HashMap) this.contentView;
      if (map == null) {
         throw new IllegalStateException("Property \"autoMetadata\" has not been set");
      }
      map.put(str, str2);
   }

   /**
    * Collects the name of each missing required property into str, each with a leading space, so
    * an empty str means all are set. For example, with rootView and frameView null and the rest
    * set, str becomes " transportName eventMillis" and the exception reads "Missing required
    * properties: transportName eventMillis". gifView is cast to Integer for the code but is not
    * among the checked properties.
    */
   public EventInternal build() {
      String str = this.rootView == null ? " transportName" : "";
      if (this.imageView == null) {
         str = str.concat(" encodedPayload");
      }
      if (this.frameView == null) {
         str = str.concat(" eventMillis");
      }
      if (this.dividerView == null) {
         str = str.concat(" uptimeMillis");
      }
      if (this.contentView == null) {
         str = str.concat(" autoMetadata");
      }
      if (str.isEmpty()) {
         // The event of the transport runtime in the build (3.1.9) has no product id, pseudonymous
         // id or experiment ids, so titleView, closeButton, secondGifView and descriptionView are
         // not carried.
         EventInternal.Builder builder = EventInternal.builder()
               .setTransportName((String) this.rootView)
               .setCode((Integer) this.gifView)
               .setEncodedPayload((EncodedPayload) this.imageView)
               .setEventMillis((Long) this.frameView)
               .setUptimeMillis((Long) this.dividerView);
         // Copies every metadata pair from the map into the builder one at a time; the order
         // follows HashMap iteration, which is not fixed.
         for (Map.Entry<String, String> entry : ((HashMap<String, String>) this.contentView).entrySet()) {
            builder.addMetadata(entry.getKey(), entry.getValue());
         }
         return builder.build();
      }
      throw new IllegalStateException("Missing required properties:".concat(str));
   }
}
