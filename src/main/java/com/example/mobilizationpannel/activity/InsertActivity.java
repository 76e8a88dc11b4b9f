/*
 * Collects one person's registration details and sends them to the web API, gated by a
 * mobile-number check. The submit card starts hidden and appears only after checkMobileData gets
 * "Not Found" back for a number, which is then stored in checkedMobile and must still match the
 * field at submit time. Each of the four dropdown text views fetches the full dropdown response,
 * keeps one sub-list in a field and shows it in a dialog. The adapter reports a tapped row through
 * the ProjectDropDownCallback methods, which read that same field and dismiss the shared alert.
 * Every request sends a bearer token from SharedPreference and shows a non-cancelable progress
 * dialog until its callback dismisses it.
 */
package com.example.mobilizationpannel.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mobilizationpannel.MainActivity;
import com.example.mobilizationpannel.R;
import com.example.mobilizationpannel.Utils.ApiUtils;
import com.example.mobilizationpannel.Utils.SharedPreference;
import com.example.mobilizationpannel.Utils.WebApi;
import com.example.mobilizationpannel.adapter.CenterLocationDropDownListAdapter;
import com.example.mobilizationpannel.adapter.CompanyNameDropDownListAdapter;
import com.example.mobilizationpannel.adapter.HighestQualDropDownListAdapter;
import com.example.mobilizationpannel.adapter.ProjectDropDownListAdapter;
import com.example.mobilizationpannel.callback.ProjectDropDownCallback;
import com.example.mobilizationpannel.response.DropdownListResponse;
import com.example.mobilizationpannel.response.InsertDataResponse;
import com.example.mobilizationpannel.response.MobileCheckResponse;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is deal with user Registration details
 */
public class InsertActivity extends AppCompatActivity implements ProjectDropDownCallback {

    /**
     * Declaring xml components
     */
    CardView cv_submitDetails, cv_mobCheck;
    ImageView img_back;
    /**
     * Shared by every request: each call replaces it with a new dialog, and the callback dismisses
     * whichever dialog the field holds when the response arrives. Because the dialog cannot be
     * cancelled, it stays up and blocks other taps until that callback runs.
     */
    ProgressDialog progressDialog;
    /**
     * Holds the dropdown dialog opened most recently. All four item-click callbacks dismiss it, so
     * a callback is expected only from the dialog created last.
     */
    AlertDialog alert;
    /**
     * Replaced by a fresh vertical LinearLayoutManager each time a dropdown dialog is built,
     * because one layout manager cannot be attached to two RecyclerViews at once.
     */
    RecyclerView.LayoutManager manager;
    ProjectDropDownListAdapter projectDropDownListAdapter;
    CenterLocationDropDownListAdapter centerLocationDropDownListAdapter;
    CompanyNameDropDownListAdapter companyNameDropDownListAdapter;
    HighestQualDropDownListAdapter highestQualDropDownListAdapter;
    /**
     * These show the chosen dropdown values and the birth date. The submit handler reads and sends
     * their display text, not any id behind it.
     */
    TextView txtProjectDropdown, txtLocationDropdown, txtCompanyNameDropdown, txt_highest_qual_, txt_birthdate;
    TextView txt_tooltip;
    /**
     * Of these, only first name, mobile, father name and Aadhar number are checked for emptiness
     * before submit, so the others may be sent as empty strings.
     */
    TextInputEditText ed_fname, ed_lName, ed_mName, ed_emailId, ed_mobile, ed_aadhar_num, ed_fatherName, ed_address;

    /**
     * Declaring list and boolean variable
     */
    List<DropdownListResponse.Qualification> qualificationList;
    /**
     * Each of these lists stays null until a successful dropdown response fills it, just before
     * its dialog opens. The matching item-click callback then indexes it by row position.
     */
    List<DropdownListResponse.Company> companyList;
    List<DropdownListResponse.Project> projectList;
    List<DropdownListResponse.Center> locationList;
    String startDate, companyId;
    // The last number that the mobile check reported as unregistered; only it may be submitted.
    String checkedMobile;
    boolean isClick = false;

    /**
     * Activity life cycle of the registration screen
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert);
        // Forces light mode as the app-wide default night-mode setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // initView must run before setViewClick, because the listeners are attached to the views
        // that initView looks up. In the reverse order those fields would still be null when the
        // listeners are set.
        initView();
        setViewClick();
        // The submit card stays hidden until a mobile check succeeds, so the form cannot be sent
        // before checkMobileData has run.
        cv_submitDetails.setVisibility(View.GONE);

    }

    /**
     * This function show  project data as a dialog for user to select Project name from dropdownlist
     *
     * @param _projectList this allow foor project data passing
     */
    private void chooseProjectInterestDialog(List<DropdownListResponse.Project> _projectList) {

        // Builds a list dialog from the shared dropdown layout and stores it in alert so
        // dropdownItemClick can close it. Touches outside do not dismiss it, so it closes through
        // a row tap or the back key.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(InsertActivity.this);
        View customLayout = getLayoutInflater().inflate(R.layout.dropdown_list_value, null);
        alertDialog.setView(customLayout);
        alert = alertDialog.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();
        // The RecyclerView is looked up in the inflated dialog layout rather than the activity,
        // because that is the view that contains it.
        RecyclerView rv_dropDownList = customLayout.findViewById(R.id.rv_dropDownList);
        rv_dropDownList.setHasFixedSize(true);

        // The adapter receives this activity as its callback target. A tapped row comes back as
        // dropdownItemClick with a position into _projectList, which is the same list held in
        // projectList.
        projectDropDownListAdapter = new ProjectDropDownListAdapter(_projectList, InsertActivity.this);
        manager = new LinearLayoutManager(InsertActivity.this, LinearLayoutManager.VERTICAL, false);
        rv_dropDownList.setLayoutManager(manager);
        rv_dropDownList.setAdapter(projectDropDownListAdapter);


    }

    /**
     * This is the view click listener
     */
    private void setViewClick() {

        /**
         * This function show date picker
         */
        txt_birthdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // The picker opens on today's date from the device calendar. Calendar.MONTH is
                // zero-based, like the picker's month, so it is passed in unchanged.
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(InsertActivity.this,
                        (view1, year, monthOfYear, dayOfMonth) -> {


                            // DatePicker months are zero-based, so one is added; month and day are
                            // zero-padded. For example, picking 5 March 1990 gives monthOfYear 2
                            // and the text "1990-03-05". This text is sent unchanged as birthDate.
                            txt_birthdate.setText(year + (monthOfYear + 1 < 10 ? "-0" : "-") + (monthOfYear + 1) + (dayOfMonth < 10 ? "-0" : "-") + dayOfMonth);

                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }

        });


        /**
         * This function pass project data to user as a dialogbox to select from dropdown list
         */

        txtProjectDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Like the other three dropdowns, this fetches the whole dropdown response on
                // every tap and uses only one list from it, so each selection reflects the latest
                // server data.
                progressDialog = new ProgressDialog(InsertActivity.this);
                progressDialog.setMessage("Loading Project Data. Please wait...");
                progressDialog.setCancelable(false);
                progressDialog.show();

                WebApi webApi = ApiUtils.getClientHeader(InsertActivity.this);
                Map<String, String> header = new HashMap<>();
                // The token is read from SharedPreference on each tap, so a token saved after this
                // screen opened is used by the next request.
                header.put("Authorization", "Bearer " + SharedPreference.getSharedPreferenceString(InsertActivity.this, SharedPreference.AUTH_TOKEN));

                Call<DropdownListResponse> call = webApi.getDropDownList(header);

                call.enqueue(new Callback<DropdownListResponse>() {
                    @Override
                    public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {

                        try {
                            // A 401 shows only a short "Error" toast and leaves the field
                            // unchanged. Any status other than 200 or 401 shows the generic retry
                            // toast.
                            if (response.code() == 401) {
                                progressDialog.dismiss();
                                Toast.makeText(InsertActivity.this, "Error", Toast.LENGTH_SHORT).show();
                            } else if (response.code() == 200) {
                                progressDialog.dismiss();
                                // projectList has to be assigned before the dialog opens, because
                                // dropdownItemClick reads it by position when a row is tapped.
                                projectList = response.body().getProjectList();
                                chooseProjectInterestDialog(projectList);

                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(InsertActivity.this, "something went wrong,Try again!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Any exception while handling the reply, such as one caused by a
                            // missing body, lands here. The progress dialog is dismissed, but no
                            // message is shown to the user.
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                        // Network and conversion failures arrive here. The field keeps its
                        // previous value, and the user can tap it again to retry.
                        progressDialog.dismiss();
                        Toast.makeText(InsertActivity.this, "something went wrong,Try again!", Toast.LENGTH_SHORT).show();

                    }
                });

            }
        });


        /**
         * This function pass location data to user as a dialogbox to select from dropdown list
         */
        txtLocationDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Same flow as the project dropdown, but it keeps the center list and opens the
                // location dialog.
                progressDialog = new ProgressDialog(InsertActivity.this);
                progressDialog.setMessage("Loading Location Data. Please wait...");
                progressDialog.setCancelable(false);
                progressDialog.show();

                WebApi webApi = ApiUtils.getClientHeader(InsertActivity.this);
                Map<String, String> header = new HashMap<>();
                header.put("Authorization", "Bearer " + SharedPreference.getSharedPreferenceString(InsertActivity.this, SharedPreference.AUTH_TOKEN));

                Call<DropdownListResponse> call = webApi.getDropDownList(header);

                call.enqueue(new Callback<DropdownListResponse>() {
                    @Override
                    public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {

                        try {
                            if (response.code() == 401) {
                                progressDialog.dismiss();
                                Toast.makeText(InsertActivity.this, "Error", Toast.LENGTH_SHORT).show();
                            } else if (response.code() == 200) {
                                progressDialog.dismiss();
                                // locationList is read later by locationdropdownItemClick, so it
                                // is assigned before the dialog is shown.
                                locationList = response.body().getCenterList();
                                chooseCenterLocationDialog(locationList);
                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(InsertActivity.this, "something went wrong,Try again!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(InsertActivity.this, "something went wrong,Try again!", Toast.LENGTH_SHORT).show();

                    }
                });

            }
        });

        /**
         * This function pass company data to user as a dialogbox to select from dropdown list
         */
        txtCompanyNameDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Same flow again, this time for the company list.
                progressDialog = new ProgressDialog(InsertActivity.this);
                progressDialog.setMessage("Loading Company Name. Please wait...");
                progressDialog.setCancelable(false);
                progressDialog.show();

                WebApi webApi = ApiUtils.getClientHeader(InsertActivity.this);
                Map<String, String> header = new HashMap<>();
                header.put("Authorization", "Bearer " + SharedPreference.getSharedPreferenceString(InsertActivity.this, SharedPreference.AUTH_TOKEN));

                Call<DropdownListResponse> call = webApi.getDropDownList(header);

                call.enqueue(new Callback<DropdownListResponse>() {
                    @Override
                    public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {

                        try {
                            if (response.code() == 401) {
                                progressDialog.dismiss();
                                Toast.makeText(InsertActivity.this, "Error", Toast.LENGTH_SHORT).show();
                            } else if (response.code() == 200) {
                                progressDialog.dismiss();
                                // companyList backs companyNameDropdownItemClick and is replaced
                                // on every successful tap.
                                companyList = response.body().getCompanyList();
                                chooseCompanyNameDialog(companyList);
                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(InsertActivity.this, "something went wrong,Try again!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(InsertActivity.this, "something went wrong,Try again!", Toast.LENGTH_SHORT).show();

                    }
                });

            }
        });


        /**
         * This function pass qualification data to user as a dialogbox to select from dropdown list
         */
        txt_highest_qual_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Same flow for the qualification list.
                progressDialog = new ProgressDialog(InsertActivity.this);
                progressDialog.setMessage("Loading Qualification Data. Please wait...");
                progressDialog.setCancelable(false);
                progressDialog.show();

                WebApi webApi = ApiUtils.getClientHeader(InsertActivity.this);
                Map<String, String> header = new HashMap<>();
                header.put("Authorization", "Bearer " + SharedPreference.getSharedPreferenceString(InsertActivity.this, SharedPreference.AUTH_TOKEN));

                Call<DropdownListResponse> call = webApi.getDropDownList(header);

                call.enqueue(new Callback<DropdownListResponse>() {
                    @Override
                    public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {

                        try {
                            if (response.code() == 401) {
                                progressDialog.dismiss();
                                Toast.makeText(InsertActivity.this, "Error", Toast.LENGTH_SHORT).show();
                            } else if (response.code() == 200) {
                                progressDialog.dismiss();
                                // qualificationList backs highestQualificationItemClick and is
                                // replaced on each successful response.
                                qualificationList = response.body().getQualificationList();
                                chooseQualificationDialog(qualificationList);
                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(InsertActivity.this, "something went wrong,Try again!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(InsertActivity.this, "something went wrong,Try again!", Toast.LENGTH_SHORT).show();

                    }
                });

            }
        });


        // The back arrow only closes this screen, and any text typed into the form is not kept.
        img_back.setOnClickListener(v -> finish());


        /**
         * This function Sumit Registration form data to the api
         */
        cv_submitDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All values are read as plain text at tap time. Nothing is trimmed, so a field
                // holding only spaces passes its empty check.
                String firstName = ed_fname.getText().toString();
                String lastName = ed_lName.getText().toString();
                String middleName = ed_mName.getText().toString();
                String email = ed_emailId.getText().toString();
                String fatherName = ed_fatherName.getText().toString();
                String Address = ed_address.getText().toString();
                String AadharNum = ed_aadhar_num.getText().toString();
                String birthDay = txt_birthdate.getText().toString();
                String projectName = txtProjectDropdown.getText().toString();
                String location = txtLocationDropdown.getText().toString();
                String companyName = txtCompanyNameDropdown.getText().toString();
                String mobile = ed_mobile.getText().toString();

                String hQual = txt_highest_qual_.getText().toString();

                // The checks run in this order and stop at the first failure, so each tap shows
                // one toast. For example, with a first name and birth date but no project, the
                // toast is "Enter Project Interest" even if the mobile field is also empty.
                if (firstName.isEmpty()) {
                    Toast.makeText(InsertActivity.this, "Enter First Name", Toast.LENGTH_SHORT).show();
                } else if (birthDay.isEmpty()) {
                    Toast.makeText(InsertActivity.this, "Enter BirthDate", Toast.LENGTH_SHORT).show();
                } else if (projectName.isEmpty()) {
                    Toast.makeText(InsertActivity.this, "Enter Project Interest", Toast.LENGTH_SHORT).show();
                } else if (location.isEmpty()) {
                    Toast.makeText(InsertActivity.this, "Enter Location Name", Toast.LENGTH_SHORT).show();
                } else if (mobile.isEmpty()) {
                    Toast.makeText(InsertActivity.this, "Enter Mobile Number", Toast.LENGTH_SHORT).show();
                }

                else if (fatherName.isEmpty()) {
                    Toast.makeText(InsertActivity.this, "Enter Father Name", Toast.LENGTH_SHORT).show();
                }
                else if (AadharNum.isEmpty()) {
                    Toast.makeText(InsertActivity.this, "Enter Aadhar number", Toast.LENGTH_SHORT).show();
                }
                else if (hQual.isEmpty()) {
                    Toast.makeText(InsertActivity.this, "Enter Highest Qualification", Toast.LENGTH_SHORT).show();
                } else if (!mobile.equals(checkedMobile)) {
                    Toast.makeText(InsertActivity.this, "Check Mobile Number", Toast.LENGTH_SHORT).show();
                } else {
                    // Reached only when every required field is filled and the mobile number is
                    // the one the check reported as unregistered.
                    insertData(firstName, lastName, middleName, email, fatherName, Address, AadharNum,
                            birthDay, projectName, location, companyName, mobile, hQual);
                }
            }
        });


        /**
         * This function check mobile data
         */
        cv_mobCheck.setOnClickListener(view -> {

            isClick = true;
            // The mobile check first rejects empty text, then anything ApiUtils.isValidMobile
            // refuses, and only after that calls the server. Neither early return changes
            // checkedMobile or the visibility of the submit card.
            String editMob = ed_mobile.getText().toString();
            if (editMob.isEmpty()) {
                Toast.makeText(InsertActivity.this, "Enter your registered mobile number ", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!ApiUtils.isValidMobile(editMob)) {
                Toast.makeText(InsertActivity.this, "Enter valid mobile number ", Toast.LENGTH_SHORT).show();
                return;
            }
            checkMobileData(editMob);

        });


    }

    /**
     * This function Insert the Details to the Api
     *
     * @param firstName
     * @param lastName
     * @param middleName
     * @param email
     * @param fatherName
     * @param address
     * @param aadharNum
     * @param birthDay
     * @param projectName
     * @param location
     * @param companyName
     * @param mobile
     * @param hQual
     */
    private void insertData(String firstName, String lastName, String middleName, String email, String fatherName,
                            String address, String aadharNum, String birthDay,
                            String projectName, String location, String companyName, String mobile, String hQual) {

        // Builds the registration request from the values exactly as passed. The dropdown fields
        // send their display names rather than ids.
        progressDialog = new ProgressDialog(InsertActivity.this);
        progressDialog.setMessage("Checking mobile duplicacy. Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        WebApi webApi = ApiUtils.getClientHeader(InsertActivity.this);
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + SharedPreference.getSharedPreferenceString(InsertActivity.this, SharedPreference.AUTH_TOKEN));

        // Keys must match the names the server expects, spelled exactly as written here. Every
        // value is a String except createdBy, which is always the integer 1.
        HashMap<String, Object> body = new HashMap<>();
        body.put("firstName", firstName);
        body.put("middleName", middleName);
        body.put("lastName", lastName);
        body.put("emailId", email);
        body.put("mobileNumber", mobile);
        body.put("fatherName", fatherName);
        body.put("birthDate", birthDay);
        body.put("trainingProjectName", projectName);
        body.put("qualification", hQual);
        body.put("centerName", location);
        body.put("companyName", companyName);
        body.put("address", address);
        body.put("adhaarNo", aadharNum);
        body.put("createdBy", 1);

        Call<InsertDataResponse> call = webApi.insertData(header, body);

        call.enqueue(new Callback<InsertDataResponse>() {
            @Override
            public void onResponse(Call<InsertDataResponse> call, Response<InsertDataResponse> response) {

                try {
                    // Status handling matches the dropdown requests: 401 gives "Error", 200 counts
                    // as success, and anything else shows the retry toast.
                    if (response.code() == 401) {
                        progressDialog.dismiss();
                        Toast.makeText(InsertActivity.this, "Error", Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 200) {
                        progressDialog.dismiss();

                        // On success the server's own response text is shown as a long toast, and
                        // then MainActivity is started.
                        Toast.makeText(InsertActivity.this, response.body().getResponse(), Toast.LENGTH_LONG).show();
                        startActivity(new Intent(InsertActivity.this, MainActivity.class));

                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(InsertActivity.this, "something went wrong,Try again!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<InsertDataResponse> call, Throwable t) {
                // Nothing is resent automatically, but the form keeps its values, so the user can
                // tap submit again.
                progressDialog.dismiss();
                Toast.makeText(InsertActivity.this, "something went wrong,Try again!", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * This function show qualification data as a dialog for user to select Qualification from dropdownlist
     *
     * @param _qualificationList
     */
    private void chooseQualificationDialog(List<DropdownListResponse.Qualification> _qualificationList) {

        // Same dialog setup as the project dropdown. Taps in this list arrive at
        // highestQualificationItemClick, which reads qualificationList.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(InsertActivity.this);
        View customLayout = getLayoutInflater().inflate(R.layout.dropdown_list_value, null);
        alertDialog.setView(customLayout);
        alert = alertDialog.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();
        RecyclerView rv_dropDownList = customLayout.findViewById(R.id.rv_dropDownList);
        rv_dropDownList.setHasFixedSize(true);

        highestQualDropDownListAdapter = new HighestQualDropDownListAdapter(_qualificationList, InsertActivity.this);
        manager = new LinearLayoutManager(InsertActivity.this, LinearLayoutManager.VERTICAL, false);
        rv_dropDownList.setLayoutManager(manager);
        rv_dropDownList.setAdapter(highestQualDropDownListAdapter);
    }

    /**
     * This function show location data as a dialog for user to select Location name from dropdownlist
     *
     * @param _locationList this allow for location data passing
     */
    private void chooseCenterLocationDialog(List<DropdownListResponse.Center> _locationList) {

        // Same dialog setup. Taps in this list arrive at locationdropdownItemClick, which reads
        // locationList.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(InsertActivity.this);
        View customLayout = getLayoutInflater().inflate(R.layout.dropdown_list_value, null);
        alertDialog.setView(customLayout);
        alert = alertDialog.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();
        RecyclerView rv_dropDownList = customLayout.findViewById(R.id.rv_dropDownList);
        rv_dropDownList.setHasFixedSize(true);

        centerLocationDropDownListAdapter = new CenterLocationDropDownListAdapter(_locationList, InsertActivity.this);
        manager = new LinearLayoutManager(InsertActivity.this, LinearLayoutManager.VERTICAL, false);
        rv_dropDownList.setLayoutManager(manager);
        rv_dropDownList.setAdapter(centerLocationDropDownListAdapter);
    }

    /**
     * This function show company data as a dialog for user to select Company name from dropdownlist
     *
     * @param _companyList this allow for company data passing
     */
    private void chooseCompanyNameDialog(List<DropdownListResponse.Company> _companyList) {

        // Same dialog setup. Taps in this list arrive at companyNameDropdownItemClick.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(InsertActivity.this);
        View customLayout = getLayoutInflater().inflate(R.layout.dropdown_list_value, null);
        alertDialog.setView(customLayout);
        alert = alertDialog.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();
        RecyclerView rv_dropDownList = customLayout.findViewById(R.id.rv_dropDownList);
        rv_dropDownList.setHasFixedSize(true);

        // Each call builds a new adapter from the list just fetched, so the rows always match
        // companyList at the time of selection.
        companyNameDropDownListAdapter = new CompanyNameDropDownListAdapter(_companyList, InsertActivity.this);
        manager = new LinearLayoutManager(InsertActivity.this, LinearLayoutManager.VERTICAL, false);
        rv_dropDownList.setLayoutManager(manager);
        rv_dropDownList.setAdapter(companyNameDropDownListAdapter);
    }

    /**
     * This function check mobile number
     *
     * @param editMob
     */
    private void checkMobileData(String editMob) {

        // Sends only the number, under the key MobileNo, and uses the reply text to decide whether
        // registration may continue.
        progressDialog = new ProgressDialog(InsertActivity.this);
        progressDialog.setMessage("Checking mobile duplicacy. Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        WebApi webApi = ApiUtils.getClientHeader(InsertActivity.this);
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + SharedPreference.getSharedPreferenceString(InsertActivity.this, SharedPreference.AUTH_TOKEN));

        HashMap<String, String> body = new HashMap<>();
        body.put("MobileNo", editMob);

        Call<MobileCheckResponse> call = webApi.checkMobileData(header, body);

        call.enqueue(new Callback<MobileCheckResponse>() {
            @Override
            public void onResponse(Call<MobileCheckResponse> call, Response<MobileCheckResponse> response) {


                try {
                    if (response.code() == 401) {
                        progressDialog.dismiss();
                        Toast.makeText(InsertActivity.this, "Error", Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 200) {
                        progressDialog.dismiss();

                        // matches succeeds only if the whole reply string is "Not Found". Any
                        // other text, including a case difference or extra spaces, is treated as
                        // already registered. This is the only place where checkedMobile changes
                        // and the submit card is shown.
                        if (response.body().getResponse().matches("Not Found")) {
                            checkedMobile = editMob;
                            cv_submitDetails.setVisibility(View.VISIBLE);
                            Toast.makeText(InsertActivity.this, "Mobile number Checked successfully., Please proceed for further details.", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(InsertActivity.this, "You are already registered.", Toast.LENGTH_LONG).show();
                            // On this path checkedMobile keeps any earlier value, and hiding the
                            // submit card is what prevents sending for this number.
                            cv_submitDetails.setVisibility(View.GONE);
                        }

                    } else {
                        progressDialog.dismiss();
                        // On an unexpected status, the submit card and checkedMobile stay as they
                        // were before the check.
                        Toast.makeText(InsertActivity.this, "something went wrong,Try again!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MobileCheckResponse> call, Throwable t) {
                // A network failure also leaves the submit card and checkedMobile unchanged.
                progressDialog.dismiss();
                Toast.makeText(InsertActivity.this, "something went wrong,Try again!", Toast.LENGTH_SHORT).show();

            }

        });

    }


    /**
     * Initialization of the xml components
     */
    private void initView() {


        // Looks up every view that the listeners and the submit handler use. The ids spinner_1,
        // spinner_2, spinner_3 and imageView3 map to the project, location and company dropdowns
        // and the back arrow, as assigned here.
        cv_submitDetails = findViewById(R.id.cv_submitDetails);
        img_back = findViewById(R.id.imageView3);
        ed_mobile = findViewById(R.id.ed_mobile);
        cv_mobCheck = findViewById(R.id.cv_mobCheck);
        txtProjectDropdown = findViewById(R.id.spinner_1);
        txtLocationDropdown = findViewById(R.id.spinner_2);
        txtCompanyNameDropdown = findViewById(R.id.spinner_3);
        txt_highest_qual_ = findViewById(R.id.spinner_highest_qual_);
        txt_birthdate = findViewById(R.id.txt_birthdate);
        ed_fname = findViewById(R.id.ed_firstName);
        ed_mName = findViewById(R.id.ed_middleName);
        ed_lName = findViewById(R.id.ed_lastName);
        ed_emailId = findViewById(R.id.ed_email);
        ed_fatherName = findViewById(R.id.ed_father);
        ed_address = findViewById(R.id.ed_add);
        ed_aadhar_num = findViewById(R.id.ed_aadhar_num);

        txt_tooltip = findViewById(R.id.txt_tooltip);
    }

    /**
     * This function select the project dropdown list and asign it to the textView
     *
     * @param position   the position of project name
     * @param isSelected the boolean which tells selected or not
     */
    @Override
    public void dropdownItemClick(int position, boolean isSelected) {
        // position comes from the project adapter and indexes projectList, the list given to that
        // adapter; isSelected is not read. The chosen name becomes the text sent as
        // trainingProjectName.
        txtProjectDropdown.setText(projectList.get(position).getProjectName());
        alert.dismiss();
    }

    /**
     * This function select the location dropdown list and asign it to the textView
     *
     * @param position   the position of location name
     * @param isSelected the boolean which tells selected or not
     */
    @Override
    public void locationdropdownItemClick(int position, boolean isSelected) {
        // The center name set here is sent as centerName on submit. alert must still hold the
        // location dialog for the dismiss to close it.
        txtLocationDropdown.setText(locationList.get(position).getCenterName());
        alert.dismiss();
    }

    /**
     * This function select the company name and asign it to the textView
     *
     * @param position   the position of company name
     * @param isSelected the boolean which tells selected or not
     */
    @Override
    public void companyNameDropdownItemClick(int position, boolean isSelected) {
        // The position indexes the same list instance that was given to the company adapter.
        txtCompanyNameDropdown.setText(companyList.get(position).getCompanyName());
        // Dismisses the company dialog, which is the one alert holds because it was opened last.
        alert.dismiss();
    }

    /**
     * This function select the highest Qualification and asign it to the textView
     *
     * @param position   the position of qualification
     * @param isSelected the boolean which tells selected or not
     */
    @Override
    public void highestQualificationItemClick(int position, boolean isSelected) {
        // The qualification text set here is checked for emptiness on submit and sent under the
        // key qualification.
        txt_highest_qual_.setText(qualificationList.get(position).getQualification());
        alert.dismiss();
    }
}
