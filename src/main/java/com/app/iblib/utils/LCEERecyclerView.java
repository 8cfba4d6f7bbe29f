/*
 * Compound list view that shows a RecyclerView together with empty, error and loading panels, all
 * inflated from one layout and held in view-binding objects. The constructor checks that every
 * required child exists, and throws a NullPointerException naming the first absent ID. It then
 * reads the LCEERecyclerView XML attributes for the error and empty messages and icons, falling
 * back to built-in text and drawables. Each text or icon setter stores the value and pushes it
 * into the bound panel, so the getters match what is displayed. showContent and showEmpty switch
 * panel visibility and never touch the RecyclerView itself.
 */
package com.app.iblib.utils;

import app.binding.LceeEmptyBinding;
import app.binding.LceeErrorBinding;
import app.binding.LceeLoadingBinding;
import app.binding.LceeRecyclerBinding;

import com.app.iblib.R;




import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.c_2;

import com.google.android.material.button.MaterialButton;

public final class LCEERecyclerView extends ConstraintLayout {
    public final LceeErrorBinding errorBinding;
    public final LceeEmptyBinding emptyBinding;
    public final LceeLoadingBinding loadingBinding;
    public final LceeRecyclerBinding listBinding;
    /**
     * Starts as "" and is replaced during construction by the XML attribute or the default text.
     */
    public String errorText;
    public String emptyText;
    public int errorIcon;
    public int emptyIcon;

    public LCEERecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Inflating with this as the root attaches the layout's children directly to this view, so
        // the top-level lookups below search this view.
        LayoutInflater.from(context).inflate(2131558674, this);
        // Binds the child views; the ID of the first missing one is reported below
        int i = 2131362101;
        // i holds the ID reported after leaving the labeled block by break, and each branch
        // reassigns it before breaking.
        View emptyView = c_2.d(i, this);
        missingView:
        {
            if (emptyView != null) {
                int i2 = 2131362224;
                // Children of the empty panel are looked up inside emptyView. A miss there throws
                // at once using i2 rather than leaving through the label.
                ImageView imageView = (ImageView) c_2.d(i2, emptyView);
                if (imageView != null) {
                    i2 = 2131362223;
                    TextView textView = (TextView) c_2.d(i2, emptyView);
                    if (textView != null) {
                        LceeEmptyBinding stateHolder = new LceeEmptyBinding((LinearLayout) emptyView, imageView, textView);
                        View errorView = c_2.d(2131362102, this);
                        if (errorView != null) {
                            int i5 = 2131362232;
                            ImageView imageView2 = (ImageView) c_2.d(i5, errorView);
                            if (imageView2 != null) {
                                i5 = 2131362234;
                                TextView textView2 = (TextView) c_2.d(i5, errorView);
                                if (textView2 != null) {
                                    i5 = 2131362959;
                                    // The error panel's MaterialButton is only checked for
                                    // presence; no binding keeps a reference to it.
                                    if ((MaterialButton) c_2.d(i5, errorView) != null) {
                                        LceeErrorBinding linearItemBinding = new LceeErrorBinding((LinearLayout) errorView, imageView2, textView2);
                                        View loadingView = c_2.d(2131362104, this);
                                        if (loadingView != null) {
                                            LceeLoadingBinding actionHandler = new LceeLoadingBinding((LinearLayout) loadingView);
                                            RecyclerView recyclerView = (RecyclerView) c_2.d(2131362105, this);
                                            if (recyclerView != null) {
                                                this.listBinding = new LceeRecyclerBinding(this, stateHolder, linearItemBinding, actionHandler, recyclerView);
                                                this.errorText = "";
                                                this.emptyText = "";
                                                // These finals must be assigned before the setters
                                                // below run, because every text and icon setter
                                                // writes through errorBinding or emptyBinding.
                                                this.errorBinding = linearItemBinding;
                                                this.emptyBinding = stateHolder;
                                                this.loadingBinding = actionHandler;
                                                // Attribute indexes as used here: 3 is the error
                                                // text, 1 the empty text, 2 the error icon and 0 the
                                                // empty icon.
                                                TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.LCEERecyclerView, 0, 0);
                                                try {
                                                    String string = typedArray.getString(3);
                                                    // getString returns null when the attribute is
                                                    // absent from the XML, which selects the default
                                                    // message.
                                                    if (string == null) {
                                                        string = "Something went wrong";
                                                    }
                                                    setErrorText(string);
                                                    String string2 = typedArray.getString(1);
                                                    if (string2 == null) {
                                                        string2 = "Nothing to show";
                                                    }
                                                    setEmptyText(string2);
                                                    // getResourceId returns its second argument when the
                                                    // attribute is missing, so each icon always gets a
                                                    // drawable.
                                                    setErrorIcon(typedArray.getResourceId(2, 2131231249));
                                                    setEmptyIcon(typedArray.getResourceId(0, 2131231162));
                                                    // Returning inside try still runs finally, so the
                                                    // TypedArray is recycled on normal exit and when a
                                                    // setter throws.
                                                    return;
                                                } finally {
                                                    typedArray.recycle();
                                                }
                                            }
                                            i = 2131362105;
                                            break missingView;
                                        }
                                        i = 2131362104;
                                        break missingView;
                                    }
                                }
                            }
                            // Reports a missing child of the error panel, resolving the name of i5
                            // through errorView's resources.
                            throw new NullPointerException("Missing required view with ID: ".concat(errorView.getResources().getResourceName(i5)));
                        }
                        i = 2131362102;
                        break missingView;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(emptyView.getResources().getResourceName(i2)));
            }
        }
        // Reached only through break missingView, and reports the top-level ID stored in i.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public int getEmptyIcon() {
        return this.emptyIcon;
    }

    public String getEmptyText() {
        return this.emptyText;
    }

    public int getErrorIcon() {
        return this.errorIcon;
    }

    public String getErrorText() {
        return this.errorText;
    }

    public RecyclerView getRecyclerView() {
        return this.listBinding.recyclerView;
    }

    public void setEmptyIcon(int i) {
        this.emptyIcon = i;
        this.emptyBinding.image.setImageResource(i);
    }

    public void setEmptyText(String str) {
        this.emptyText = str;
        this.emptyBinding.text.setText(str);
    }

    public void setErrorIcon(int i) {
        this.errorIcon = i;
        this.errorBinding.image.setImageResource(i);
    }

    public void setErrorText(String str) {
        this.errorText = str;
        this.errorBinding.text.setText(str);
    }

    /**
     * GONE removes the three panels from layout. The RecyclerView's visibility is not changed, so
     * it shows only if it was already visible.
     */
    public final void showContent() {
        this.loadingBinding.root.setVisibility(8);
        this.errorBinding.root.setVisibility(8);
        this.emptyBinding.root.setVisibility(8);
    }

    /**
     * Sets the text first, then makes the empty panel the only visible panel; the RecyclerView is
     * left as it was.
     */
    public final void showEmpty(String str) {
        setEmptyText(str);
        this.loadingBinding.root.setVisibility(8);
        this.errorBinding.root.setVisibility(8);
        this.emptyBinding.root.setVisibility(0);
    }
}
