/*
 * Keeps the signed-in user's profile, a temporary student record, login and premium flags, an FCM
 * token, an expiry date, a Gson-serialized Setting and free-form strings in one private
 * SharedPreferences file. On save, the profile and student records are split into one string key
 * per field, and on load they are rebuilt field by field, so a getter only sees what its matching
 * setter wrote. When a key is absent, boolean flags default to false and most string getters
 * return "". The profile, student, temp-data and settings getters return null instead. clear()
 * wipes every one of these values at once.
 */
package com.nortezo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.nortezo.model.Setting;
import com.nortezo.model.StudentDetail;
import com.nortezo.model.User;

/**
 * Single wrapper over the "NorteZo" preferences file. Every setter uses apply(), which updates
 * memory at once and writes to disk in the background, so a value read back right after a save is
 * already current.
 */
public class Prefs {

    public static final String KEY_APP = "app";
    private Context context;
    private SharedPreferences pref;

    public Prefs(Context context) {
        this.context = context;
        // All keys below share this one file, so a key name reused by another getter or setter
        // overwrites the other value.
        pref = context.getSharedPreferences("NorteZo", Context.MODE_PRIVATE);
    }

    /*
     * User Details
     */
    public User getUserDetails() {
        // Never returns null: a User is always built, and any key never saved (for example on
        // first launch) leaves that field null, so callers must null-check fields rather than the
        // object.
        User user = new User();
        user.setUserId(pref.getString("userId", null));
        user.setUsername(pref.getString("username", null));
        user.setPassword(pref.getString("password", null));
        user.setName(pref.getString("name", null));
        user.setMpid(pref.getString("mpid", null));
        user.setIsUserType(pref.getString("isUserType", null));
        user.setEmail(pref.getString("email", null));
        user.setContactNumber(pref.getString("contactNumber", null));
        user.setUserPackageName(pref.getString("userPackageName", null));
        user.setFatherName(pref.getString("fatherName", null));
        user.setMotherName(pref.getString("motherName", null));
        user.setClss(pref.getString("clss", null));
        user.setSection(pref.getString("section", null));
        user.setRoll(pref.getString("roll", null));
        user.setDob(pref.getString("dob", null));
        user.setGender(pref.getString("gender", null));
        user.setAddress1(pref.getString("address1", null));
        user.setAddress2(pref.getString("address2", null));
        user.setProfileImageUrl(pref.getString("profileImageUrl", null));
        user.setDoj(pref.getString("doj", null));
        user.setZip(pref.getString("zip", null));
        user.setState(pref.getString("state", null));

        return user;
    }

    /**
     * The user must be non-null, since a getter is called on it for each of the 22 fields. Passing
     * null to putString removes the key, so a null field saved here reads back as null in
     * getUserDetails. These keys are lower-case and so stay separate from the upper-case student
     * keys such as "NAME" or "DOB".
     */
    public void setUserDetails(User user) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("userId", user.getUserId());
        editor.putString("username", user.getUsername());
        editor.putString("password", user.getPassword());
        editor.putString("name", user.getName());
        editor.putString("mpid", user.getMpid());
        editor.putString("isUserType", user.getIsUserType());
        editor.putString("email", user.getEmail());
        editor.putString("contactNumber", user.getContactNumber());
        editor.putString("userPackageName", user.getUserPackageName());
        editor.putString("fatherName", user.getFatherName());
        editor.putString("motherName", user.getMotherName());
        editor.putString("clss", user.getClss());
        editor.putString("section", user.getSection());
        editor.putString("roll", user.getRoll());
        editor.putString("dob", user.getDob());
        editor.putString("gender", user.getGender());
        editor.putString("address1", user.getAddress1());
        editor.putString("address2", user.getAddress2());
        editor.putString("profileImageUrl", user.getProfileImageUrl());
        editor.putString("doj", user.getDoj());
        editor.putString("zip", user.getZip());
        editor.putString("state", user.getState());

        // All 22 puts go through one editor and one apply(), so in-memory readers never see a
        // profile half old and half new.
        editor.apply();
    }

    /*
     * Details
     */
    public StudentDetail getTempStudentData() {
        // Rebuilds the student record from 66 keys, mostly upper-case. Lookups are case-sensitive,
        // so "NAME", "DOB", "STATE" and "EMAIL" here never collide with the profile's "name",
        // "dob", "state" and "email". An absent key leaves its field null.
        StudentDetail s = new StudentDetail();

        s.setAutonum(pref.getString("autonum", null));

        s.setID(pref.getString("ID", null));

        s.setCLASS(pref.getString("CLASS", null));

        s.setSECTION(pref.getString("SECTION", null));

        s.setROLLNO(pref.getString("ROLLNO", null));

        s.setDOA(pref.getString("DOA", null));

        s.setDOB(pref.getString("DOB", null));

        s.setNAME(pref.getString("NAME", null));

        s.setSEX(pref.getString("SEX", null));

        s.setADDR1(pref.getString("ADDR1", null));

        s.setADDR2(pref.getString("ADDR2", null));

        s.setPINNO(pref.getString("PINNO", null));

        s.setSTATE(pref.getString("STATE", null));

        s.setEMAIL(pref.getString("EMAIL", null));

        s.setMOBILE(pref.getString("MOBILE", null));

        s.setNATIONALITY(pref.getString("NATIONALITY", null));

        s.setTYPE(pref.getString("TYPE", null));

        s.setSCLANG(pref.getString("SCLANG", null));

        s.setRELEGION(pref.getString("RELEGION", null));

        s.setMTONG(pref.getString("MTONG", null));

        s.setBLOODG(pref.getString("BLOODG", null));

        s.setFNAME(pref.getString("FNAME", null));

        s.setFOCC(pref.getString("FOCC", null));

        s.setMNAME(pref.getString("MNAME", null));

        s.setMOCC(pref.getString("MOCC", null));

        s.setGNAME(pref.getString("GNAME", null));

        s.setGOCC(pref.getString("GOCC", null));

        s.setGRELATION(pref.getString("GRELATION", null));

        s.setGADDR1(pref.getString("GADDR1", null));

        s.setGADDR2(pref.getString("GADDR2", null));

        s.setGPINNO(pref.getString("GPINNO", null));

        s.setGSTATE(pref.getString("GSTATE", null));

        s.setGEMAIL(pref.getString("GEMAIL", null));

        s.setGMOBILE(pref.getString("GMOBILE", null));

        s.setTFACILITY(pref.getString("TFACILITY", null));

        s.setPICKUPPOINT(pref.getString("PICKUPPOINT", null));

        s.setVICHELE(pref.getString("VICHELE", null));

        s.setINCHARGE(pref.getString("INCHARGE", null));

        s.setMCHARGE(pref.getString("MCHARGE", null));

        s.setTCHARGE(pref.getString("TCHARGE", null));

        s.setOPASS(pref.getString("OPASS", null));

        s.setHOUSE(pref.getString("HOUSE", null));

        s.setREGYEAR(pref.getString("REGYEAR", null));

        s.setPASS(pref.getString("PASS", null));

        s.setBPL(pref.getString("BPL", null));

        s.setMINORITY(pref.getString("MINORITY", null));

        s.setVOTINGRIGHT(pref.getString("VOTINGRIGHT", null));

        s.setHOSTEL(pref.getString("HOSTEL", null));

        s.setENTRYTYPE(pref.getString("ENTRYTYPE", null));

        s.setFREETYPE(pref.getString("FREETYPE", null));

        s.setRecDiscount(pref.getString("RecDiscount", null));

        s.setBANKACCOUNTNO(pref.getString("BANKACCOUNTNO", null));

        s.setBANKNAME(pref.getString("BANKNAME", null));

        s.setBRACHNAME(pref.getString("BRACHNAME", null));

        s.setIFSCCODE(pref.getString("IFSCCODE", null));

        s.setAADHAARNO(pref.getString("AADHAARNO", null));

        s.setSCREGNO(pref.getString("SCREGNO", null));

        s.setISTCSubmitted(pref.getString("ISTCSubmitted", null));

        s.setISDOBSubmitted(pref.getString("ISDOBSubmitted", null));

        s.setRemarks(pref.getString("Remarks", null));

        s.setFormNo(pref.getString("FormNo", null));

        s.setDisability(pref.getString("Disability", null));

        s.setUDF1(pref.getString("UDF1", null));

        s.setUDF2(pref.getString("UDF2", null));

        s.setCreatedDate(pref.getString("CreatedDate", null));

        s.setUpdatedDate(pref.getString("UpdatedDate", null));

        return s;
    }

    /**
     * Writes the same 66 keys that getTempStudentData reads. Each save replaces every field, and a
     * null field removes its key, so nothing from an earlier student survives into the next read.
     */
    public void setTempStudentData(StudentDetail student) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("autonum", student.getAutonum());
        editor.putString("ID", student.getID());
        editor.putString("CLASS", student.getCLASS());
        editor.putString("SECTION", student.getSECTION());
        editor.putString("ROLLNO", student.getROLLNO());
        editor.putString("DOA", student.getDOA());
        editor.putString("DOB", student.getDOB());
        editor.putString("NAME", student.getNAME());
        editor.putString("SEX", student.getSEX());
        editor.putString("ADDR1", student.getADDR1());
        editor.putString("ADDR2", student.getADDR2());
        editor.putString("PINNO", student.getPINNO());
        editor.putString("STATE", student.getSTATE());
        editor.putString("EMAIL", student.getEMAIL());
        editor.putString("MOBILE", student.getMOBILE());
        editor.putString("NATIONALITY", student.getNATIONALITY());
        editor.putString("TYPE", student.getTYPE());
        editor.putString("SCLANG", student.getSCLANG());
        editor.putString("RELEGION", student.getRELEGION());
        editor.putString("MTONG", student.getMTONG());
        editor.putString("BLOODG", student.getBLOODG());
        editor.putString("FNAME", student.getFNAME());
        editor.putString("FOCC", student.getFOCC());
        editor.putString("MNAME", student.getMNAME());
        editor.putString("MOCC", student.getMOCC());
        editor.putString("GNAME", student.getGNAME());
        editor.putString("GOCC", student.getGOCC());
        editor.putString("GRELATION", student.getGRELATION());
        editor.putString("GADDR1", student.getGADDR1());
        editor.putString("GADDR2", student.getGADDR2());
        editor.putString("GPINNO", student.getGPINNO());
        editor.putString("GSTATE", student.getGSTATE());
        editor.putString("GEMAIL", student.getGEMAIL());
        editor.putString("GMOBILE", student.getGMOBILE());
        editor.putString("TFACILITY", student.getTFACILITY());
        editor.putString("PICKUPPOINT", student.getPICKUPPOINT());
        editor.putString("VICHELE", student.getVICHELE());
        editor.putString("INCHARGE", student.getINCHARGE());
        editor.putString("MCHARGE", student.getMCHARGE());
        editor.putString("TCHARGE", student.getTCHARGE());
        editor.putString("OPASS", student.getOPASS());
        editor.putString("HOUSE", student.getHOUSE());
        editor.putString("REGYEAR", student.getREGYEAR());
        editor.putString("PASS", student.getPASS());
        editor.putString("BPL", student.getBPL());
        editor.putString("MINORITY", student.getMINORITY());
        editor.putString("VOTINGRIGHT", student.getVOTINGRIGHT());
        editor.putString("HOSTEL", student.getHOSTEL());
        editor.putString("ENTRYTYPE", student.getENTRYTYPE());
        editor.putString("FREETYPE", student.getFREETYPE());
        editor.putString("RecDiscount", student.getRecDiscount());
        editor.putString("BANKACCOUNTNO", student.getBANKACCOUNTNO());
        editor.putString("BANKNAME", student.getBANKNAME());
        editor.putString("BRACHNAME", student.getBRACHNAME());
        editor.putString("IFSCCODE", student.getIFSCCODE());
        editor.putString("AADHAARNO", student.getAADHAARNO());
        editor.putString("SCREGNO", student.getSCREGNO());
        editor.putString("ISTCSubmitted", student.getISTCSubmitted());
        editor.putString("ISDOBSubmitted", student.getISDOBSubmitted());
        editor.putString("Remarks", student.getRemarks());
        editor.putString("FormNo", student.getFormNo());
        editor.putString("Disability", student.getDisability());
        editor.putString("UDF1", student.getUDF1());
        editor.putString("UDF2", student.getUDF2());
        editor.putString("CreatedDate", student.getCreatedDate());
        editor.putString("UpdatedDate", student.getUpdatedDate());

        editor.apply();
    }


    /*
     * FCM Token
     */
    public void saveFCMToken(String token) {
        // Overwrites any earlier token; a null token removes the key, after which getFCMToken
        // returns "".
        pref.edit().putString("fcm_token", token).apply();
    }

    public String getFCMToken() {
        // Defaults to "" rather than null, so callers can test isEmpty() without a null check.
        return pref.getString("fcm_token", "");
    }

    /**
     * Empties the whole "NorteZo" file, not only login state: profile, student data, flags, token,
     * expiry date, settings and every saveString key go together. Afterwards isLoggedIn() and
     * isPremiumUser() are false and getSettings() returns null.
     */
    public void clear() {
        context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.apply();
    }

    public void setLoggedIn(boolean isLoggedIn) {
        // Stored independently of the profile, so this flag and getUserDetails can disagree unless
        // callers update both.
        pref.edit().putBoolean("logged_in", isLoggedIn).apply();
    }

    public boolean isLoggedIn() {
        return pref.getBoolean("logged_in", false);
    }

    public boolean isRegistered() {
        // True only when both lower-case keys exist. setUserDetails writes "name" when the name is
        // non-null, but "mobile" is written only by saveString with that exact key. The student
        // keys "NAME" and "MOBILE" do not count because keys are case-sensitive.
        return pref.contains("name") && pref.contains("mobile");
    }

    public String getToken() {
        // "token" is not set by any typed setter here; only saveString("token", ...) fills it, and
        // until then this returns "".
        return pref.getString("token", "");
    }

    public void setIsPremiumUser(boolean isPremiumUser) {
        pref.edit().putBoolean("is_premium_user", isPremiumUser).apply();
    }

    public boolean isPremiumUser() {
        return pref.getBoolean("is_premium_user", false);
    }

    public void setExpiryDate(String date) {
        // Kept as the caller's string with no parsing or format check, so getExpiryDate returns
        // exactly what was passed in.
        pref.edit().putString("expiryDate", date).apply();
    }

    public String getExpiryDate() {
        return pref.getString("expiryDate", "");
    }

    public void saveSettings(Setting setting) {
        // Stores the whole Setting as one JSON string, so changing one setting means saving the
        // full object again.
        pref.edit().putString("setting", new Gson().toJson(setting)).apply();
    }

    public Setting getSettings() {
        // Gson returns null for a null input string, so this is null until saveSettings has run
        // and again after clear(). A new Gson is built on each call.
        return new Gson().fromJson(pref.getString("setting", null), Setting.class);
    }

    /**
     * Shares the namespace with every fixed key above; for example saveString("name", x) changes
     * the profile name and also affects isRegistered().
     */
    public void saveString(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // Returns "" for an unknown key, which callers cannot tell apart from a saved empty
        // string.
        return pref.getString(key, "");
    }

    public void saveTempData(String data) {
        pref.edit().putString("temp_data", data).apply();
    }

    public String getTempData() {
        // Unlike the other single-string getters, this defaults to null.
        return pref.getString("temp_data", null);
    }

    public void setDataChanged(boolean isDataChanged) {
        // A plain persisted flag; nothing here sets or clears it automatically, including
        // setUserDetails or setTempStudentData.
        pref.edit().putBoolean("is_data_changed", isDataChanged).apply();
    }

    public boolean isDataChanged() {
        return pref.getBoolean("is_data_changed", false);
    }

}
