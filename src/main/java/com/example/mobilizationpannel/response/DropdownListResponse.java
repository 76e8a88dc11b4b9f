/*
 * Models the getDropDownList reply that Gson fills by field name. Each list holds one small item
 * type with a single string, and the registration screen reads that string into the matching
 * field.
 */
package com.example.mobilizationpannel.response;

import java.util.List;

/**
 * The lists that fill the registration screen's dropdowns
 */
public class DropdownListResponse {

    /**
     * Gson maps these fields from the JSON keys of the same names. A key that is absent leaves its
     * field null, not an empty list.
     */
    List<Project> projectList;
    List<Center> centerList;
    List<Company> companyList;
    List<Qualification> qualificationList;

    public List<Project> getProjectList() {
        return projectList;
    }

    public List<Center> getCenterList() {
        return centerList;
    }

    public List<Company> getCompanyList() {
        return companyList;
    }

    public List<Qualification> getQualificationList() {
        return qualificationList;
    }

    /**
     * Each item type wraps one string read from the key of the same name, such as projectName.
     */
    public static class Project {
        String projectName;

        public String getProjectName() {
            return projectName;
        }
    }

    public static class Center {
        String centerName;

        public String getCenterName() {
            return centerName;
        }
    }

    public static class Company {
        String companyName;

        public String getCompanyName() {
            return companyName;
        }
    }

    public static class Qualification {
        String qualification;

        public String getQualification() {
            return qualification;
        }
    }
}
