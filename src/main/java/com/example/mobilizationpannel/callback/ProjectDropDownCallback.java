/*
 * Receives dropdown row taps as a row index and a flag; each adapter here passes true.
 */
package com.example.mobilizationpannel.callback;

public interface ProjectDropDownCallback {
    void dropdownItemClick(int pos, boolean isChecked);
    void companyNameDropdownItemClick(int pos, boolean isChecked);
    void locationdropdownItemClick(int pos, boolean isChecked);
    void highestQualificationItemClick(int pos, boolean isChecked);

}
