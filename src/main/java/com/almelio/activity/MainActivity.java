/*
 * On first creation, puts a new MyFragment into the window's content container, so the activity
 * needs no layout of its own.
 */
package com.almelio.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.almelio.fragment.MyFragment;

/**
 * The launcher: shows the signed-in user's profile.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation because the fragment manager restores the earlier MyFragment;
        // replacing it would drop that fragment's saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new MyFragment()).commit();
        }
    }
}
