/*
 * Shows one guide selected by the "data" string extra: "1" to "5" each set a heading and a body
 * text. onCreate loads the alternate native ad and wires a debounced back button. It then fills
 * the texts, choosing the Html.fromHtml overload by SDK level.
 */
package zenvazo.projector.player.mobileprojector.projector;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ads.AdActivity;

import clicks.DebouncedClickListener;

import zenvazo.projector.player.mobileprojector.R;

public class E_HowProjectWorksDetail extends AdActivity {

    public TextView headingText, bodyText;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.e_activity_how_project_works_detail);
        loadNativeAdAlternate();
        backButton = findViewById(R.id.back);

        backButton.setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onDebouncedClick(View v) {
                // Goes through this activity's own onBackPressed, so the button behaves like the
                // system back key.
                onBackPressed();
            }
        });
        headingText = findViewById(R.id.tvHeading);
        bodyText = findViewById(R.id.txtId1);
        Intent intent = getIntent();
        // The heading extra is written first and then overwritten when "data" matches a known
        // value. E_HowProjectWorks sends no heading, so getStringExtra returns null and the
        // TextView starts empty.
        headingText.setText(intent.getStringExtra("heading"));

        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists from API 24 (N). Older
        // devices fall back to the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getStringExtra returns null if "data" is missing, and equals on null throws
            // NullPointerException, so every caller must supply it. The checks are independent ifs
            // with distinct values, so at most one matches. An unknown value keeps the heading
            // from the extra and the body from the layout.
            if (intent.getStringExtra("data").equals("1")) {
                headingText.setText(Html.fromHtml("LCD Guide ", Html.FROM_HTML_MODE_LEGACY));
                bodyText.setText(Html.fromHtml(getString(R.string.text1), Html.FROM_HTML_MODE_LEGACY));
            }
            if (intent.getStringExtra("data").equals("2")) {
                headingText.setText(Html.fromHtml("DLP Guide", Html.FROM_HTML_MODE_LEGACY));
                bodyText.setText(Html.fromHtml(getString(R.string.text2), Html.FROM_HTML_MODE_LEGACY));
            }
            if (intent.getStringExtra("data").equals("3")) {
                headingText.setText(Html.fromHtml("Difference Guide", Html.FROM_HTML_MODE_LEGACY));
                bodyText.setText(Html.fromHtml(getString(R.string.text3), Html.FROM_HTML_MODE_LEGACY));
            }
            if (intent.getStringExtra("data").equals("4")) {
                headingText.setText(Html.fromHtml("HDMI Guide", Html.FROM_HTML_MODE_LEGACY));
                // Unlike cases 1 to 3, this body is set as a plain string without Html.fromHtml.
                bodyText.setText(getString(R.string.g1));
            }
            if (intent.getStringExtra("data").equals("5")) {
                headingText.setText(Html.fromHtml("Easy To Guide", Html.FROM_HTML_MODE_LEGACY));
                bodyText.setText(getString(R.string.m1));
            }
        } else {

            // For SDK < 24
            if (intent.getStringExtra("data").equals("1")) {
                headingText.setText(Html.fromHtml("LCD Guide"));
                bodyText.setText(Html.fromHtml(getString(R.string.text1)));
            }
            if (intent.getStringExtra("data").equals("2")) {
                headingText.setText(Html.fromHtml("DLP Guide"));
                bodyText.setText(Html.fromHtml(getString(R.string.text2)));
            }
            if (intent.getStringExtra("data").equals("3")) {
                headingText.setText(Html.fromHtml("Difference Guide"));
                bodyText.setText(Html.fromHtml(getString(R.string.text3)));
            }
            if (intent.getStringExtra("data").equals("4")) {
                headingText.setText(Html.fromHtml("HDMI Guide"));
                bodyText.setText(getString(R.string.g1));
            }
            if (intent.getStringExtra("data").equals("5")) {
                headingText.setText(Html.fromHtml("Easy To Use"));
                bodyText.setText(getString(R.string.m1));
            }
        }


    }
}
