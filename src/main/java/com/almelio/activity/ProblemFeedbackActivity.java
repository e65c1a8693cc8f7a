/*
 * An activity with no code of its own; all behaviour comes from AppCompatActivity.
 */
package com.almelio.activity;

import android.support.v7.app.AppCompatActivity;

public class ProblemFeedbackActivity extends AppCompatActivity {
}
