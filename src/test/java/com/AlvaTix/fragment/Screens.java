/*
 * Shared helpers for fragment tests: reaching a pager page by fragment class, seeding a
 * family-committee article with an uploaded attachment, matching a view intent against a PDF
 * filter, and answering the latest date picker. seedArticle makes two HTTP calls to the stub
 * server in order. The first gets an upload token and the second sends the multipart upload. Only
 * after both does it write the article into the store, so the article's download link names a file
 * the server already received.
 */
package com.AlvaTix.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Reaches the pages of a host screen and answers its date picker, as the user does. */
final class Screens {

    private Screens() {
    }

    /**
     * Selects the pager position and runs the main looper so the pager can create and attach the
     * page. It then returns the first fragment of the requested class among all the host's
     * fragments. The match is by class alone, not by position, so with two pages of one class it
     * returns whichever the manager lists first.
     */
    static <T extends Fragment> T page(AppCompatActivity host, int pagerId, int position, Class<T> type) {
        ((ViewPager) host.findViewById(pagerId)).setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Stores a family-committee article whose attachment is a file uploaded to the server (with a token of the signed-in session). */
    static String seedArticle(StubServer server, int type, String title) throws IOException {
        // System.nanoTime gives each call its own key, so repeated seeds in one run do not
        // overwrite each other's file.
        String key = "f" + System.nanoTime() + ".pdf";
        HttpURLConnection qn = (HttpURLConnection) new URL(server.url() + "/qntoken").openConnection();
        qn.setDoOutput(true);
        // The reqno header carries the session value from HttpContact.taken, so the token request
        // is made for the signed-in session; log in before calling.
        qn.setRequestProperty("reqno", com.AlvaTix.http.HttpContact.taken);
        // With setDoOutput(true) the request is a POST; closing the empty body sends it before the
        // reply is read.
        qn.getOutputStream().close();
        // The reply is read as UTF-8 JSON and the token is taken from data.uptoken; a reply
        // without that path throws.
        String token = new com.google.gson.JsonParser().parse(new java.io.InputStreamReader(qn.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("uptoken").getAsString();
        HttpURLConnection up = (HttpURLConnection) new URL(server.url() + "/upload").openConnection();
        up.setDoOutput(true);
        // The boundary named here must match the XyZ markers written into the body below,
        // including the closing --XyZ--.
        up.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
        try (OutputStream out = up.getOutputStream()) {
            out.write(("--XyZ\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\n" + token + "\r\n"
                    + "--XyZ\r\nContent-Disposition: form-data; name=\"key\"\r\n\r\n" + key
                    + "\r\n--XyZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.pdf\"\r\n"
                    + "Content-Type: application/pdf\r\n\r\n%PDF-1.4\r\n--XyZ--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 becomes an IOException, so no article is stored that points at
        // a file the server did not accept.
        if (up.getResponseCode() != 200) {
            throw new IOException("upload " + up.getResponseCode());
        }
        // The new id is one above the largest id in the committees store, or 1 when the store is
        // empty; for example, ids 3 and 7 give 8.
        int id = 0;
        for (JsonObject c : server.store().list("committees")) {
            id = Math.max(id, c.get("id").getAsInt());
        }
        JsonObject article = new JsonObject();
        article.addProperty("id", id + 1);
        article.addProperty("iteType", 1);
        article.addProperty("type", type);
        article.addProperty("title", title);
        article.addProperty("content", "<p>" + title + "</p>");
        article.addProperty("createTime", 1764806400000L);
        article.addProperty("downloadUrl", server.url() + "/files/" + key);
        server.store().insert("committees", article);
        return key;
    }

    /** Whether a viewer of PDF files would accept the intent. */
    static boolean aPdfViewerTakes(Intent view) {
        // Builds a filter shaped like a PDF viewer's: the VIEW action, the DEFAULT category, the
        // file scheme and the application/pdf type. match returns a negative code on any mismatch,
        // so only a non-negative result counts as accepted.
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        pdf.addDataScheme("file");
        try {
            pdf.addDataType("application/pdf");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // The literal type is well formed, so this branch only satisfies the checked
            // exception.
            throw new AssertionError(e);
        }
        return pdf.match(null, view, false, "test") >= 0;
    }

    /** Picks year-month(1..12)-day in the date picker that the last tap opened. */
    static void pickDate(int year, int month, int day) {
        // Takes the most recently shown dialog, which must be a DatePickerDialog or the cast
        // fails.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's month is zero-based, so the 1..12 month given here is shifted down; for
        // example, 12 becomes 11.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
