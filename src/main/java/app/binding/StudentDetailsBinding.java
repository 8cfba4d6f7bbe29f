package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * The views of a school user's details (StudentDetailsFragment, layout fragment_student_details),
 * under the names the fragment reads them by (R8 had merged this binding into Lottie's
 * TransformKeyframeAnimation, so the names are that class's): matrix the status button,
 * skewMatrix the fees card, rotationMatrix the attendance card, then the texts: name
 * (skewRotationMatrix), subtitle (endOpacity), detail (anchorPoint), student id (scale), birth
 * date (skewAngle), email (startOpacity), phone (position), gender (matrixValues), curriculum
 * (opacity), year (skew) and year group (rotation).
 */
public final class StudentDetailsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button matrix;
    public final MaterialCardView skewMatrix;
    public final MaterialCardView rotationMatrix;
    public final TextView skewAngle;
    public final TextView opacity;
    public final TextView skew;
    public final TextView anchorPoint;
    public final TextView startOpacity;
    public final TextView skewRotationMatrix;
    public final TextView matrixValues;
    public final TextView position;
    public final TextView endOpacity;
    public final TextView scale;
    public final TextView rotation;

    /** The texts in the order of their view ids (2131363463 ... 2131363477). */
    public StudentDetailsBinding(ConstraintLayout root, Button statusButton, MaterialCardView feesCard, MaterialCardView attendanceCard,
            TextView birthDateText, TextView curriculumText, TextView yearText, TextView detailText, TextView emailText,
            TextView nameText, TextView genderText, TextView phoneText, TextView subtitleText, TextView studentIdText,
            TextView yearGroupText) {
        this.root = root;
        this.matrix = statusButton;
        this.skewMatrix = feesCard;
        this.rotationMatrix = attendanceCard;
        this.skewAngle = birthDateText;
        this.opacity = curriculumText;
        this.skew = yearText;
        this.anchorPoint = detailText;
        this.startOpacity = emailText;
        this.skewRotationMatrix = nameText;
        this.matrixValues = genderText;
        this.position = phoneText;
        this.endOpacity = subtitleText;
        this.scale = studentIdText;
        this.rotation = yearGroupText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
