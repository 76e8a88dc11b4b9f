/*
 * Checks the registration screen end to end. MockWebServer on port 8080 answers each request with
 * the reply queued for it. Every test starts from the launcher button with a token saved in
 * preferences. Helpers queue a reply, click a view, take the recorded request to check its path
 * and bearer header, and then pump the main looper until the Retrofit callback has updated views
 * or shown a toast. Because callbacks land on the main looper, no assertion on their effects holds
 * until await or awaitToast has idled it.
 */
package com.example.mobilizationpannel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mobilizationpannel.MainActivity;
import com.example.mobilizationpannel.R;
import com.example.mobilizationpannel.Utils.SharedPreference;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * What the registration screen does, from the launcher on, against a MockWebServer listening where
 * base_url points.
 */
@RunWith(RobolectricTestRunner.class)
public class InsertActivityTest {

    /**
     * Gives every list two entries, so picking row 1 in any dropdown yields its second name, for
     * example Rail for projects.
     */
    static final String LISTS = "{\"projectList\":[{\"projectName\":\"Road\"},{\"projectName\":\"Rail\"}],"
            + "\"centerList\":[{\"centerName\":\"Pune\"},{\"centerName\":\"Nagpur\"}],"
            + "\"companyList\":[{\"companyName\":\"Acme\"},{\"companyName\":\"Globex\"}],"
            + "\"qualificationList\":[{\"qualification\":\"10th\"},{\"qualification\":\"Graduate\"}]}";

    /**
     * A fresh server is created for each test instance, so queued replies and request counts never
     * carry over between tests.
     */
    MockWebServer server = new MockWebServer();
    InsertActivity activity;

    @Before
    public void setUp() throws Exception {
        // The port must match the one base_url points at, or requests from the screen would miss
        // this server.
        server.start(8080);
        // commit writes synchronously, so the token is saved before the activity reads it.
        // takeRequest later expects it back as a Bearer header.
        RuntimeEnvironment.getApplication().getSharedPreferences(SharedPreference.PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit().putString(SharedPreference.AUTH_TOKEN, "t0ken").commit();
        activity = openRegistration();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void launcherButtonOpensRegistrationWithSubmitHidden() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(InsertActivity.class.getName(), activity.getIntent().getComponent().getClassName());
        // The submit button stays hidden until a mobile check comes back as not found.
        assertEquals(View.GONE, activity.cv_submitDetails.getVisibility());
    }

    @Test
    public void pickedBirthDateShowsInField() {
        activity.txt_birthdate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // DatePicker months start at zero, so month 2 is March, and the field shows 1990-03-05
        // with zero-padded month and day.
        picker.updateDate(1990, 2, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990-03-05", activity.txt_birthdate.getText().toString());
    }

    @Test
    public void backClosesRegistration() {
        activity.img_back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void projectDropdownPutsPickedProjectInField() throws Exception {
        assertEquals("Rail", pickFromDropdown(activity.txtProjectDropdown, 1));
    }

    @Test
    public void locationDropdownPutsPickedCentreInField() throws Exception {
        assertEquals("Nagpur", pickFromDropdown(activity.txtLocationDropdown, 1));
    }

    @Test
    public void qualificationDropdownPutsPickedQualificationInField() throws Exception {
        assertEquals("Graduate", pickFromDropdown(activity.txt_highest_qual_, 1));
    }

    @Test
    public void pickedCompanyIsSentWithRegistration() throws Exception {
        assertEquals("Globex", pickFromDropdown(activity.txtCompanyNameDropdown, 1));
        fillForm();
        server.enqueue(new MockResponse().setBody("{\"response\":\"Saved\"}"));
        activity.cv_submitDetails.performClick();
        // The company picked in the dropdown reaches the insert body under companyName.
        assertEquals("Globex", bodyOf(takeRequest("/insertData")).get("companyName"));
    }

    @Test
    public void mobileCheckShowsSubmitForNewNumberAndHidesItForRegisteredOne() throws Exception {
        activity.ed_mobile.setText("9876543210");
        // The check body is JSON with the number under MobileNo.
        assertEquals("{\"MobileNo\":\"9876543210\"}", checkAsNew().getBody().readUtf8());

        // Any reply other than Not Found counts as already registered, which shows the toast and
        // keeps submit hidden.
        server.enqueue(new MockResponse().setBody("{\"response\":\"Found\"}"));
        ShadowToast.reset();
        activity.cv_mobCheck.performClick();
        takeRequest("/checkMobileData");
        awaitToast("You are already registered.");
        assertEquals(View.GONE, activity.cv_submitDetails.getVisibility());
    }

    @Test
    public void mobileCheckRefusesEmptyAndInvalidNumbersWithoutAsking() {
        // Covers an empty number, one that is too short and one whose first digit is outside 6 to
        // 9. Each gets its own toast and sends no request.
        String[][] cases = {{"", "Enter your registered mobile number "},
                {"12345", "Enter valid mobile number "}, {"5876543210", "Enter valid mobile number "}};
        for (String[] c : cases) {
            activity.ed_mobile.setText(c[0]);
            activity.cv_mobCheck.performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void submitSendsFormAndOpensMainWithServerText() throws Exception {
        fillForm();
        activity.ed_mobile.setText("9123456789");
        activity.cv_submitDetails.performClick();
        // Submit refuses a number that differs from the one last checked. The count stays at 1,
        // the earlier check request.
        assertEquals("Check Mobile Number", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequestCount());
        activity.ed_mobile.setText("9876543210");
        ShadowToast.reset();
        server.enqueue(new MockResponse().setBody("{\"response\":\"Registered, thank you\"}"));
        activity.cv_submitDetails.performClick();
        Map<String, Object> body = bodyOf(takeRequest("/insertData"));
        // Gson reads JSON numbers in a raw Map as Double, hence createdBy=1.0. The company field
        // is empty because fillForm leaves it unset. TreeMap sorts the keys so the comparison does
        // not depend on the order of the body.
        assertEquals("{address=Pune 1, adhaarNo=123412341234, birthDate=1990-03-15, centerName=Pune, companyName=,"
                + " createdBy=1.0, emailId=a@b.in, fatherName=Ravi, firstName=Asha, lastName=Rao, middleName=K,"
                + " mobileNumber=9876543210, qualification=10th, trainingProjectName=Road}", new TreeMap<>(body).toString());
        awaitToast("Registered, thank you");
        // After a successful insert the screen starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void submitStopsAtFirstEmptyRequiredField() {
        // Lists the required fields in the order submit checks them. Each click toasts the first
        // one still empty, and then that field is filled so the next click moves on.
        Object[][] required = {{activity.ed_fname, "Enter First Name"}, {activity.txt_birthdate, "Enter BirthDate"},
                {activity.txtProjectDropdown, "Enter Project Interest"}, {activity.txtLocationDropdown, "Enter Location Name"},
                {activity.ed_mobile, "Enter Mobile Number"}, {activity.ed_fatherName, "Enter Father Name"},
                {activity.ed_aadhar_num, "Enter Aadhar number"}, {activity.txt_highest_qual_, "Enter Highest Qualification"}};
        for (Object[] field : required) {
            activity.cv_submitDetails.performClick();
            assertEquals(field[1], ShadowToast.getTextOfLatestToast());
            ((TextView) field[0]).setText("x");
        }
        // No submit reaches the server while a required field is empty.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void everyRequestToastsItsErrorAndClosesProgress() throws Exception {
        fillForm();
        View[] triggers = {activity.txtProjectDropdown, activity.txtLocationDropdown, activity.txtCompanyNameDropdown,
                activity.txt_highest_qual_, activity.cv_mobCheck, activity.cv_submitDetails};
        // 401 shows its own toast and 500 shows the generic one. A null code shuts the server
        // down, so the connection failure must show the generic toast too.
        Object[][] cases = {{401, "Error"}, {500, "something went wrong,Try again!"}, {null, "something went wrong,Try again!"}};
        for (Object[] c : cases) {
            // After shutdown nothing is queued, and each trigger fails to connect.
            if (c[0] == null) {
                server.shutdown();
            }
            for (View trigger : triggers) {
                if (c[0] != null) {
                    // Each trigger consumes one queued reply, so one is queued per click.
                    server.enqueue(new MockResponse().setResponseCode((Integer) c[0]).setBody("{}"));
                }
                ShadowToast.reset();
                trigger.performClick();
                awaitToast((String) c[1]);
                // Every failure path must dismiss the progress dialog, or it would stay over the
                // screen.
                assertFalse(activity.progressDialog.isShowing());
            }
        }
    }

    /** Opens the registration screen as a person does: the launcher's button. */
    private InsertActivity openRegistration() {
        // setup runs the launcher through resume so its button is wired before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_register).performClick();
        // The intent the button started is replayed here, so InsertActivity sees the same intent
        // the app built.
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(InsertActivity.class, next).setup().get();
    }

    /** Taps a dropdown against LISTS, then the given row of its dialog; returns the field's text. */
    private String pickFromDropdown(TextView dropdown, int row) throws Exception {
        // Every dropdown sends its own GET, so each pick needs a reply queued first.
        server.enqueue(new MockResponse().setBody(LISTS));
        dropdown.performClick();
        assertEquals("GET", takeRequest("/getDropDownList").getMethod());
        // The dialog appears only after the callback runs on the main looper, which is why this
        // waits.
        await(() -> activity.alert != null && activity.alert.isShowing());
        assertFalse(activity.progressDialog.isShowing());
        RecyclerView list = activity.alert.findViewById(R.id.rv_dropDownList);
        // Idling lets the RecyclerView lay out its rows. Without it getChildCount would be 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        // Tapping a row must both fill the field and dismiss the dialog.
        list.getChildAt(row).performClick();
        assertFalse(activity.alert.isShowing());
        return dropdown.getText().toString();
    }

    /** Fills every field and checks the mobile number as new with the server. */
    private void fillForm() throws Exception {
        activity.ed_fname.setText("Asha");
        activity.ed_mName.setText("K");
        activity.ed_lName.setText("Rao");
        activity.ed_emailId.setText("a@b.in");
        activity.ed_mobile.setText("9876543210");
        activity.ed_fatherName.setText("Ravi");
        activity.txt_birthdate.setText("1990-03-15");
        activity.txtProjectDropdown.setText("Road");
        activity.txt_highest_qual_.setText("10th");
        activity.txtLocationDropdown.setText("Pune");
        activity.ed_address.setText("Pune 1");
        activity.ed_aadhar_num.setText("123412341234");
        // The check runs last, with the final number in place, because submit requires the number
        // checked to match the field.
        checkAsNew();
    }

    /** Checks the number in the field, which the server answers as new; returns the request. */
    private RecordedRequest checkAsNew() throws Exception {
        // Not Found is the reply that marks the number as new.
        server.enqueue(new MockResponse().setBody("{\"response\":\"Not Found\"}"));
        activity.cv_mobCheck.performClick();
        RecordedRequest request = takeRequest("/checkMobileData");
        // Waiting for submit to become visible proves the callback has run before the caller goes
        // on.
        await(() -> activity.cv_submitDetails.getVisibility() == View.VISIBLE);
        return request;
    }

    /** The next request, checked for its path and bearer token. */
    private RecordedRequest takeRequest(String path) throws InterruptedException {
        // Waits at most 10 seconds for the request to arrive.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals(path, request.getPath());
        // The header is Bearer followed by the token saved in setUp.
        assertEquals("Bearer t0ken", request.getHeader("Authorization"));
        return request;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> bodyOf(RecordedRequest request) {
        // The raw Map type makes Gson return nested values as plain maps, lists, strings and
        // Doubles.
        return new Gson().fromJson(request.getBody().readUtf8(), Map.class);
    }

    private void awaitToast(String text) throws InterruptedException {
        // Waits for any toast, so callers reset ShadowToast before the click to avoid matching an
        // older one.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Runs the main looper until the callback that Retrofit posts there has done its work. */
    private void await(BooleanSupplier done) throws InterruptedException {
        // The deadline of 10 seconds makes a reply that never comes fail the test instead of
        // hanging it.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // The sleep gives network threads time, and the idle runs callbacks they posted, since
            // Robolectric's main looper only runs when told to.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
