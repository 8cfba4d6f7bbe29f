package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the file upload screen (FileUploadActivity): the upload button, the close icon, the
 * preview image and the row with the picked file's name.
 */
public final class FileUploadBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final Button uploadButton;

   public final ImageView iconView;

   public final ImageView previewImage;

   public final LinearLayout fileInfoLayout;

   public final TextView fileNameText;

   public FileUploadBinding(ConstraintLayout root, Button uploadButton, ImageView iconView, ImageView previewImage, LinearLayout fileInfoLayout, TextView fileNameText) {
      this.root = root;
      this.uploadButton = uploadButton;
      this.iconView = iconView;
      this.previewImage = previewImage;
      this.fileInfoLayout = fileInfoLayout;
      this.fileNameText = fileNameText;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
