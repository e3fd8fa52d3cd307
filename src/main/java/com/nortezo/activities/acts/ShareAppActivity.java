/*
 * Builds a referral share screen. On creation it sets up the toolbar, shows a referral code built
 * from the stored user's contact number and pre-fills an editable invitation message. Copying and
 * sharing both rebuild the code from the same stored number, so they match the shown code as long
 * as that number is unchanged. Sharing saves a bundled image to the device's image store and sends
 * it, together with the edited message, the code and a store link, through the system chooser. The
 * up arrow and the back key both close the screen through Comm.finishAfterTransition.
 */
package com.nortezo.activities.acts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.nortezo.R;
import com.nortezo.comms.Comm;
import com.nortezo.utils.Storage;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

public class ShareAppActivity extends AppCompatActivity {
    private static String TAG = "ShareAppActivity";
    private Context context = this;
    private TextInputEditText fieldMsg;
    /**
     * Static and assigned only in init, so share depends on init having run from onCreate first.
     */
    private static String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_app);
        init();
    }

    private void init() {
        String type = getIntent().getStringExtra("type");
        Log.d(TAG, "init: type = " + type);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Share");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        TextView textTitle = findViewById(R.id.textTitle);
        TextView textDesc = findViewById(R.id.textDesc);
        TextView textReferCode = findViewById(R.id.textReferralCode);
        // generateReferCode needs a contact number of at least nine characters; a shorter number
        // makes substring throw while the screen is being built.
        textReferCode.setText(generateReferCode(Storage.getUser(context).getContactNumber()));

        fieldMsg = findViewById(R.id.fieldMsg);
        if (Objects.equals(type, "1")) {
            textTitle.setText("Invite & get Rewards ");
        }
        else {
            textTitle.setText("Invite & get Rewards ");
        }

        textDesc.setText("Invite Friends and get someone helped");
        shareUrl = "https://play.google.com/store/apps/details?id=com.nortezo";
        String tempMsg = "হ্যালো বন্ধুরা,\n\n" +
                "আপনারা কি সরকারি চাকুরির জন্য প্রস্তুতি নিচ্ছেন ? নিজের প্রস্তুতিকে কি আরো শক্তিশালী করতে চাইছেন ? তাহলে দেরি না করে আজই " +
                "Sample Academy App টি ইনস্টল করে নিন। \nএখানে আপনারা যেমন ফুল মকটেস্ট দিতে পারবেন , তেমনি সাথে সাথে বিভিন্ন বিষ\u09af\u09bcের ক্লাসও করতে পারবেন, এমনকি রেকর্ড ক্লাস দেখতে পারবেন নিজের পছন্দ মত, নিজের সম\u09af\u09bc মত।\n\n" +
                "আমার এই Referral Code টি ব্যবহার করলে আপনি পাবেন Super Coin। যেটি ব্যবহার করে নতুন কোনো কোর্স ক্র\u09df করার সম\u09df ডিসকাউন্ট মূল\u200d্যের উপর আরো অতিরিক্ত ছা\u09dc পে\u09dfে যাবেন ।\n";
        // The field stays editable; share sends whatever text the field holds at send time, not
        // this template.
        fieldMsg.setText(tempMsg);
    }

    public void copyText(View view) {
        // Rebuilds the code rather than reading textReferralCode; the View parameter fits the
        // signature Android uses for layout onClick handlers.
        Comm.copyText(context, generateReferCode(Storage.getUser(context).getContactNumber()), true);
    }

    public void share(View view) {
        String msgValue = Objects.requireNonNull(fieldMsg.getText()).toString();
        String referCode = generateReferCode(Storage.getUser(context).getContactNumber());

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.refer_image);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        String path = "";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage writes the bitmap into the shared image store and returns a content URI
        // string, which lets the receiving app read the image.
        path = MediaStore.Images.Media.insertImage(getContentResolver(), icon, "Title", null);
        // insertImage answers null when the image could not be stored; the text is shared without it.
        if (path != null)
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        else
            intent.setType("text/plain");
        // With the code T87654321R, the text ends with the store URL followed by
        // "&referrer=T87654321R", so the link carries the same code as the message.
        intent.putExtra(Intent.EXTRA_TEXT, msgValue + "\n\nReferral Code : " + referCode + "\n\n" + shareUrl + "&referrer=" + referCode);
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    // Referral code is "T" + digits 2..9 of the contact number + "R"
    private String generateReferCode(String mobileNumber) {
        return "T" + mobileNumber.substring(1, 9) + "R";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar up arrow takes the same closing path as the back key; super is still
            // called afterwards for every item.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
        // Closes through Comm.finishAfterTransition without calling super, so the default back
        // handling does not run; the cast works because context is this activity.
        Comm.finishAfterTransition((Activity) context);
    }
}
