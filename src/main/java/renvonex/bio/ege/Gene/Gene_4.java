/*
 * Screen that inflates the fixed layout activity_gene_4 and locks itself to portrait orientation;
 * it keeps no state and handles no input.
 */
package renvonex.bio.ege.Gene;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import renvonex.bio.ege.R;

import app.core.base.BaseActivity;

public class Gene_4 extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gene_4);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
