/*
 * Declares no members, so it acts exactly as a plain AppCompatActivity.
 */
package com.almelio.activity;

import android.support.v7.app.AppCompatActivity;

public class PropagandaActivity extends AppCompatActivity {
}
