package com.nortezo.exams;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.AppTest;

import org.junit.Before;

/** Shared steps of the mock-test and quiz tests: a signed-in student and rows of the screens' lists. */
abstract class ExamTest extends AppTest {

    @Before
    public void student() {
        signedInStudent();
    }

    /** The student's allotment of the arithmetic pack (103), as its paid purchase leaves it. */
    static void boughtArithmeticPack() throws Exception {
        insert("TBLPACKAGEALLOTMENT", "ID", "UserID^" + STUDENT_ID + "$PackageID^103$ExpiryDate^2099-12-31 00:00:00");
    }

    /** The row of list that shows text, after laying the list out as a phone screen would; null if none. */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text))
                return list.getChildAt(i);
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView)
            return text.contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text))
                    return true;
            }
        }
        return false;
    }
}
