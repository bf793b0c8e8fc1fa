/*
 * Sets up the main screen and routes the user to content pages. onCreate places six image icons at
 * fixed fractions of the display size and loads a banner ad. Taps on the icons and most action-bar
 * items start Webview with a "pageName" extra that selects the page to show. The rate item opens a
 * dialog that links to this app's store listing, using the Play Store app when it is installed and
 * the web page when it is not.
 */
package com.zennotec.gogreensavemoney;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Get device screen height and width in pixels
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // getMetrics fills displaymetrics with the display size in pixels, so every margin below
        // scales with the screen instead of using fixed values.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        //Calculate positions on the screen and set the margins for each icon
        ImageView image1 = findViewById(R.id.image1);
        RelativeLayout.LayoutParams relparams1 = (RelativeLayout.LayoutParams)image1.getLayoutParams();
        // Left column, top row: on a 1080x1920 display this gives a left margin of 1080/12 = 90
        // and a top margin of 1920/9 = 213, since integer division drops the fraction.
        relparams1.setMargins(width/12, height/9, 0, 0);
        image1.setLayoutParams(relparams1);

        ImageView image2 = findViewById(R.id.image2);
        RelativeLayout.LayoutParams relparams2 = (RelativeLayout.LayoutParams)image2.getLayoutParams();
        // The right column starts two thirds across, so it starts at 720 pixels on a 1080-wide
        // display.
        relparams2.setMargins(width*2/3, height/9, 0, 0);
        image2.setLayoutParams(relparams2);

        ImageView image3 = findViewById(R.id.image3);
        RelativeLayout.LayoutParams relparams3 = (RelativeLayout.LayoutParams)image3.getLayoutParams();
        // The multiplication happens before the division, so 3*1920/9 = 640. Rows sit at 1/9, 3/9
        // and 5/9 of the height, which puts them 2/9 apart.
        relparams3.setMargins(width/12, 3 * height/9, 0, 0);
        image3.setLayoutParams(relparams3);

        ImageView image4 = findViewById(R.id.image4);
        RelativeLayout.LayoutParams relparams4 = (RelativeLayout.LayoutParams)image4.getLayoutParams();
        image4.setLayoutParams(relparams4);
        relparams4.setMargins(width*2/3, 3 * height/9, 0, 0);

        ImageView image5 = findViewById(R.id.image5);
        RelativeLayout.LayoutParams relparams5 = (RelativeLayout.LayoutParams)image5.getLayoutParams();
        // Bottom row: 5*1920/9 = 9600/9, which truncates to 1066.
        relparams5.setMargins(width/12, 5 * height/9, 0, 0);
        image5.setLayoutParams(relparams5);

        ImageView image6 = findViewById(R.id.image6);
        RelativeLayout.LayoutParams relparams6 = (RelativeLayout.LayoutParams)image6.getLayoutParams();
        relparams6.setMargins(width*2/3, 5 * height/9, 0, 0);
        image6.setLayoutParams(relparams6);

        AdView mAdView = findViewById(R.id.adView);

        //Make new Ad Request to show ads
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The request is built with no extra options and loaded into the adView declared in
        // activity_main.
        mAdView.loadAd(adRequest);

    }


    // Create Action bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

     // Action bar elements and actions
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemID = item.getItemId();
        boolean action = false;


        // Each case handled here sets action to true, which consumes the event. Any other id goes
        // to the superclass, whose result is returned instead.
        switch (itemID){
            case R.id.home:
                // A fresh MainActivity is started and this one is finished, so the screen is
                // rebuilt. Without finish(), pressing back would return to the old copy.
                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                action=true;
                break;
            case R.id.athome:
                Intent intent1 = new Intent(getApplicationContext(), Webview.class);
                // "pageName" is the key Webview reads. The values passed here match the ones used
                // by the icon handlers below, so a menu item and its icon open the same page.
                intent1.putExtra("pageName","athome");
                startActivity(intent1);
                action=true;
                break;
            case R.id.atoffice:
                Intent intent2 = new Intent(getApplicationContext(), Webview.class);
                intent2.putExtra("pageName","atoffice");
                startActivity(intent2);
                action=true;
                break;
            case R.id.atschool:
                Intent intent3 = new Intent(getApplicationContext(), Webview.class);
                intent3.putExtra("pageName","atschool");
                startActivity(intent3);
                action=true;
                break;
            case R.id.travel:
                Intent intent4 = new Intent(getApplicationContext(), Webview.class);
                intent4.putExtra("pageName","attravel");
                startActivity(intent4);
                action=true;
                break;
            case R.id.gadget:
                Intent intent5 = new Intent(getApplicationContext(), Webview.class);
                intent5.putExtra("pageName","greengadgets");
                startActivity(intent5);
                action=true;
                break;
            case R.id.rateus:
                // onClickrateUS never reads its View argument, so it does not matter what
                // findViewById returns here.
                View v = findViewById(R.id.rateus);
                onClickrateUS(v);
                action=true;
                break;
            case R.id.aboutapp:
                Intent intent6 = new Intent(getApplicationContext(), Webview.class);
                intent6.putExtra("pageName","aboutapp");
                startActivity(intent6);
                action=true;
                break;
        default:
            action=super.onOptionsItemSelected(item);
            break;
        }
        return action;
    }


//Set On Click Listeners to images
    public void onClickHome(View view){
        // Each icon handler builds the same intent as its matching menu case, differing only in
        // the pageName value.
        Intent intent1 = new Intent(getApplicationContext(), Webview.class);
        intent1.putExtra("pageName", "athome");
        startActivity(intent1);
    }
    public void onClickOffice(View view){
        Intent intent2 = new Intent(getApplicationContext(), Webview.class);
        intent2.putExtra("pageName", "atoffice");
        startActivity(intent2);
    }
    public void onClickSchool(View view){
        Intent intent3 = new Intent(getApplicationContext(), Webview.class);
        intent3.putExtra("pageName", "atschool");
        startActivity(intent3);
    }
    public void onClickTravel(View view){
        Intent intent4 = new Intent(getApplicationContext(), Webview.class);
        intent4.putExtra("pageName", "attravel");
        startActivity(intent4);
    }
    public void onClickGadgets(View view){
        Intent intent5 = new Intent(getApplicationContext(), Webview.class);
        intent5.putExtra("pageName", "greengadgets");
        startActivity(intent5);
    }

    //rate us message
    public void onClickrateUS(View view) {
        // The activity is stored in a final local so that the anonymous click listener below can
        // use it.
        final Context activity = MainActivity.this;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("Rate application")
                .setMessage("Please, rate the app at PlayMarket")
                .setPositiveButton("RATE", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (activity != null) {
                            String url = "market://details?id=";
                            try {
                                // If the Play Store package is installed, this lookup succeeds and
                                // the market: link is kept so it opens in the store app. If it is
                                // missing, NameNotFoundException switches url to the web listing.
                                activity.getPackageManager()
                                        .getPackageInfo("com.android.vending", 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                                // Play Store not installed, fall back to the web page
                                url = "https://play.google.com/store/apps/details?id=";
                            }
                            // and this starts the activity
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(url + activity.getPackageName())));
                        }
                    }
                })
                .setNegativeButton("CANCEL", null);
        // Nothing appears until show() builds the dialog from the builder and displays it.
        builder.show();
    }

}
