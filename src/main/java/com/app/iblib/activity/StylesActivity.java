/*
 * Shows a fixed layout resource, with no data, listeners or further setup.
 */
package com.app.iblib.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class StylesActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558498);

    }
}
