/*
 * Checks the document viewers. The web view screen forwards PDF and image addresses to their own
 * viewers and renders any other data as HTML. The doc screen shows a Doc passed as JSON and opens
 * its file through the web view screen. The PDF, image and profile photo viewers are waited on
 * until their progress views go away, and a non-PDF address is refused.
 */
package com.nortezo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.nortezo.AppTest;
import com.nortezo.R;
import com.nortezo.activities.ViewDocActivity;
import com.nortezo.activities.ViewImageActivity;
import com.nortezo.activities.ViewPDFActivity;
import com.nortezo.activities.ViewPhotoActivity;
import com.nortezo.activities.WebViewActivity;
import com.nortezo.model.Doc;
import com.nortezo.model.User;
import com.nortezo.utils.Prefs;

import org.junit.Test;

import java.time.Duration;

public class ViewersTest extends AppTest {
    /**
     * Base address of the served files; syllabus.pdf and notice.png under it take the PDF and
     * image paths.
     */
    private static final String FILES = "https://uploads.example/homefiles/docs/";

    @Test
    public void webViewHandsPdfAndImageUrlsToTheirViewersAndShowsText() {
        WebViewActivity pdf = launch(WebViewActivity.class, web(FILES + "syllabus.pdf"));
        Intent next = nextScreen();
        assertEquals(ViewPDFActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(FILES + "syllabus.pdf", next.getStringExtra("url"));
        // Having handed the PDF on, the web view screen finishes itself.
        assertTrue(pdf.isFinishing());

        launch(WebViewActivity.class, web(FILES + "notice.png"));
        assertEquals(ViewImageActivity.class.getName(), nextScreen().getComponent().getClassName());

        WebViewActivity text = launch(WebViewActivity.class, web("<b>Exam on Monday</b>"));
        WebView webView = text.findViewById(R.id.webView);
        // Text that is no file address is loaded into the WebView as data, unchanged.
        assertEquals("<b>Exam on Monday</b>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void viewDocShowsTheDocumentAndOpensItsFile() {
        Doc doc = new Doc();
        doc.setTitle("Syllabus 2024");
        doc.setText("Paper I and Paper II");
        doc.setViewType("text");
        doc.setDocumentUrl(FILES + "syllabus.pdf");
        ViewDocActivity screen = launch(ViewDocActivity.class, new Intent().putExtra("data", new Gson().toJson(doc)));
        assertEquals("Syllabus 2024", text(screen, R.id.textToolbarTitle));
        assertEquals("Paper I and Paper II", text(screen, R.id.textDesc));

        screen.findViewById(R.id.btnView).performClick();
        Intent next = nextScreen();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The file address goes to the web view screen, which, as the first test shows, passes a
        // PDF on to the PDF viewer.
        assertEquals(FILES + "syllabus.pdf", next.getStringExtra("data"));
    }

    @Test
    public void pdfAndImageViewersShowServedFiles() {
        ViewPDFActivity pdf = launch(ViewPDFActivity.class, new Intent().putExtra("url", FILES + "syllabus.pdf"));
        // The progress layout going away marks the PDF as loaded; the screen then stays open,
        // unlike for a rejected address.
        waitFor("the PDF", () -> pdf.findViewById(R.id.layoutProgress).getVisibility() == View.GONE);
        assertTrue(!pdf.isFinishing());

        ViewImageActivity image = launch(ViewImageActivity.class, new Intent().putExtra("url", FILES + "notice.png"));
        waitFor("the image", () -> gone(image.findViewById(R.id.layoutProgress)));

        // The photo screen gets no extras, so the image address is first put on the user stored in
        // Prefs.
        signedInStudent();
        User user = new Prefs(context()).getUserDetails();
        user.setProfileImageUrl(FILES + "notice.png");
        new Prefs(context()).setUserDetails(user);
        ViewPhotoActivity photo = launch(ViewPhotoActivity.class);
        waitFor("the photo", () -> gone(photo.findViewById(R.id.progressBar)));
    }

    @Test
    public void pdfViewerRejectsAnAddressThatIsNoPdf() {
        ViewPDFActivity pdf = launch(ViewPDFActivity.class, new Intent().putExtra("url", FILES + "notice.png"));
        // A .png address is refused at once with a toast, and the screen closes.
        assertEquals("Invalid PDF File", lastToast());
        assertTrue(pdf.isFinishing());
    }

    /** Lets clock time pass too: Picasso hands finished images over in batches after a delay. */
    private static boolean gone(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        return view.getVisibility() == View.GONE;
    }

    /**
     * Extras as the web view screen reads them: a toolbar title and the data to show.
     */
    private static Intent web(String data) {
        return new Intent().putExtra("title_toolbar", "Document").putExtra("data", data);
    }
}
