/*
 * Converts between org.json objects and the app's model classes, plus one helper that goes the
 * other way and builds JSON text from string pairs. Each convert or parse method creates a fresh
 * model with its no-argument constructor and copies values key by key with optString, optInt or
 * optLong, so an absent key gives "" or 0 instead of an exception. The class holds no fields, so
 * calls share no state and may come in any order. The first group of methods needs a Parser
 * instance; the last three are static.
 */
package com.nortezo.utils;

import com.nortezo.model.Category;
import com.nortezo.model.Conversation;
import com.nortezo.model.Document;
import com.nortezo.model.Message;
import com.nortezo.model.MockTestItem;
import com.nortezo.model.Notice;
import com.nortezo.model.RazorPayOrder;
import com.nortezo.model.StudentAttendance;
import com.nortezo.model.StudentAttendanceServer;
import com.nortezo.model.StudentDetail;
import com.nortezo.model.Video;

import org.json.JSONException;
import org.json.JSONObject;

public class Parser {

    /**
     * Nothing is initialised here, and every instance behaves the same, so callers can create one
     * wherever it is needed.
     */
    public Parser() {
    }

    /**
     * The first argument is base JSON text, or an empty string to start from an empty object. The
     * remaining arguments are read as key and value pairs, and the merged object is returned as
     * text.
     */
    public String convertStringToJSON(String... data) throws JSONException {

        // This rejects an odd number of pair strings by returning null. For ("", "a", "1", "b",
        // "2") the length is 5 and 4 % 2 is 0, so the result is {"a":"1","b":"2"}. For ("{}", "a")
        // it is 1 % 2, so the result is null. With no arguments at all, -1 % 2 is -1 in Java, so
        // that case also returns null instead of reaching data[0].
        if ((data.length - 1) % 2 != 0) {
            return null;
        }
        JSONObject jsonObject;
        if (data[0].isEmpty()) {
            jsonObject = new JSONObject();
        } else {
            // Non-empty text that is not a valid JSON object makes the JSONObject constructor
            // throw JSONException, which propagates to the caller.
            jsonObject = new JSONObject(data[0]);
        }
        for (int index = 1; index < data.length; index = index + 2) {
            // put replaces any existing mapping. A repeated key, or a key already in the base
            // text, ends with the last value given. A null value removes the key instead of
            // storing it.
            jsonObject.put(data[index], data[index + 1]);
        }
        return jsonObject.toString();
    }

    /**
     * Builds a new attendance record from a student row that uses upper-case keys, stamping it
     * with the supplied dates and user. The creation date is attendanceDate, not currentDate. The
     * same userId fills both the creator and the updater.
     */
    public StudentAttendance convertJSONtoStudentAttendance(JSONObject jsonObject, String currentDate, String updatedDate, String attendanceDate, String userId) throws JSONException {
        StudentAttendance studentAttendance = new StudentAttendance();
        // The record id is the student ID with currentDate appended, so ID "17" and currentDate
        // "x" give "17x". If ID is missing, the id is just currentDate.
        studentAttendance.setId(jsonObject.optString("ID") + currentDate);
        studentAttendance.setDate(attendanceDate);

        studentAttendance.setStudent_id(jsonObject.optString("ID"));
        studentAttendance.setName(jsonObject.optString("NAME"));
        studentAttendance.setClss(jsonObject.optString("CLASS"));
        studentAttendance.setSection(jsonObject.optString("SECTION"));
        studentAttendance.setRoll(jsonObject.optString("ROLLNO"));

        // Every record built here starts with type "P", whatever the input holds.
        studentAttendance.setType("P");

        studentAttendance.setCreated_date(attendanceDate);
        studentAttendance.setCreated_by_user(userId);
        studentAttendance.setUpdated_date(updatedDate);
        studentAttendance.setUpdated_by_user(userId);

        return studentAttendance;
    }

    /**
     * Reads back a complete attendance record whose lower-case keys mirror the model's setter
     * names. Unlike the method above, nothing is derived: id, type and all four audit values come
     * straight from the JSON.
     */
    public StudentAttendance convertJSONtoSyncedStudentAttendance(JSONObject jsonObject) throws JSONException {
        StudentAttendance studentAttendance = new StudentAttendance();
        studentAttendance.setId(jsonObject.optString("id"));
        studentAttendance.setDate(jsonObject.optString("date"));
        studentAttendance.setStudent_id(jsonObject.optString("student_id"));
        studentAttendance.setName(jsonObject.optString("name"));
        studentAttendance.setClss(jsonObject.optString("clss"));
        studentAttendance.setSection(jsonObject.optString("section"));
        studentAttendance.setRoll(jsonObject.optString("roll"));
        studentAttendance.setType(jsonObject.optString("type"));

        studentAttendance.setCreated_date(jsonObject.optString("created_date"));
        studentAttendance.setCreated_by_user(jsonObject.optString("created_by_user"));
        studentAttendance.setUpdated_date(jsonObject.optString("updated_date"));
        studentAttendance.setUpdated_by_user(jsonObject.optString("updated_by_user"));

        return studentAttendance;
    }

    /**
     * Keys are case-sensitive, so this mapping reads "Name", while the student mappings read
     * "NAME". No student ID is copied, only the class, section, roll number and attendance fields.
     */
    public StudentAttendanceServer convertJSONtoStudentAttendanceServer(JSONObject jsonObject) throws JSONException {
        StudentAttendanceServer studentAttendance = new StudentAttendanceServer();

        studentAttendance.setName(jsonObject.optString("Name"));
        studentAttendance.setCLASS(jsonObject.optString("CLASS"));
        studentAttendance.setSECTION(jsonObject.optString("SECTION"));
        studentAttendance.setROLLNO(jsonObject.optString("ROLLNO"));

        studentAttendance.setAttendanceID(jsonObject.optString("AttendanceID"));
        studentAttendance.setAttendanceDate(jsonObject.optString("AttendanceDate"));
        studentAttendance.setAttendanceType(jsonObject.optString("AttendanceType"));


        return studentAttendance;
    }

    /**
     * Copies a student row field by field, always as strings, so a numeric value in the JSON
     * arrives as its text form. A key missing from the row leaves its field as "". Each key must
     * stay spelled exactly as the source sends it, because a mismatch fails silently rather than
     * throwing.
     */
    public StudentDetail convertJSONtoStudentData(JSONObject jsonObject) throws JSONException {
        StudentDetail studentData = new StudentDetail();
        studentData.setAutonum(jsonObject.optString("autonum"));
        studentData.setID(jsonObject.optString("ID"));
        studentData.setCLASS(jsonObject.optString("CLASS"));
        studentData.setSECTION(jsonObject.optString("SECTION"));
        studentData.setROLLNO(jsonObject.optString("ROLLNO"));
        studentData.setDOA(jsonObject.optString("DOA"));
        studentData.setDOB(jsonObject.optString("DOB"));
        studentData.setNAME(jsonObject.optString("NAME"));
        studentData.setSEX(jsonObject.optString("SEX"));
        studentData.setADDR1(jsonObject.optString("ADDR1"));
        studentData.setADDR2(jsonObject.optString("ADDR2"));
        studentData.setPINNO(jsonObject.optString("PINNO"));
        studentData.setSTATE(jsonObject.optString("STATE"));
        studentData.setEMAIL(jsonObject.optString("EMAIL"));
        studentData.setMOBILE(jsonObject.optString("MOBILE"));
        studentData.setNATIONALITY(jsonObject.optString("NATIONALITY"));
        studentData.setTYPE(jsonObject.optString("TYPE"));
        studentData.setSCLANG(jsonObject.optString("SCLANG"));
        studentData.setRELEGION(jsonObject.optString("RELEGION"));
        studentData.setMTONG(jsonObject.optString("MTONG"));
        studentData.setBLOODG(jsonObject.optString("BLOODG"));
        studentData.setFNAME(jsonObject.optString("FNAME"));
        studentData.setFOCC(jsonObject.optString("FOCC"));
        studentData.setMNAME(jsonObject.optString("MNAME"));
        studentData.setMOCC(jsonObject.optString("MOCC"));
        studentData.setGNAME(jsonObject.optString("GNAME"));
        studentData.setGOCC(jsonObject.optString("GOCC"));
        studentData.setGRELATION(jsonObject.optString("GRELATION"));
        studentData.setGADDR1(jsonObject.optString("GADDR1"));
        studentData.setGADDR2(jsonObject.optString("GADDR2"));
        studentData.setGPINNO(jsonObject.optString("GPINNO"));
        studentData.setGSTATE(jsonObject.optString("GSTATE"));
        studentData.setGEMAIL(jsonObject.optString("GEMAIL"));
        studentData.setGMOBILE(jsonObject.optString("GMOBILE"));
        studentData.setTFACILITY(jsonObject.optString("TFACILITY"));
        studentData.setPICKUPPOINT(jsonObject.optString("PICKUPPOINT"));
        studentData.setVICHELE(jsonObject.optString("VICHELE"));
        studentData.setINCHARGE(jsonObject.optString("INCHARGE"));
        studentData.setMCHARGE(jsonObject.optString("MCHARGE"));
        studentData.setTCHARGE(jsonObject.optString("TCHARGE"));
        studentData.setOPASS(jsonObject.optString("OPASS"));
        studentData.setHOUSE(jsonObject.optString("HOUSE"));
        studentData.setREGYEAR(jsonObject.optString("REGYEAR"));
        studentData.setPASS(jsonObject.optString("PASS"));
        studentData.setBPL(jsonObject.optString("BPL"));
        studentData.setMINORITY(jsonObject.optString("MINORITY"));
        studentData.setVOTINGRIGHT(jsonObject.optString("VOTINGRIGHT"));
        studentData.setHOSTEL(jsonObject.optString("HOSTEL"));
        studentData.setENTRYTYPE(jsonObject.optString("ENTRYTYPE"));
        studentData.setFREETYPE(jsonObject.optString("FREETYPE"));
        studentData.setRecDiscount(jsonObject.optString("RecDiscount"));
        studentData.setBANKACCOUNTNO(jsonObject.optString("BANKACCOUNTNO"));
        studentData.setBANKNAME(jsonObject.optString("BANKNAME"));
        studentData.setBRACHNAME(jsonObject.optString("BRACHNAME"));
        studentData.setIFSCCODE(jsonObject.optString("IFSCCODE"));
        studentData.setAADHAARNO(jsonObject.optString("AADHAARNO"));
        studentData.setSCREGNO(jsonObject.optString("SCREGNO"));
        studentData.setISTCSubmitted(jsonObject.optString("ISTCSubmitted"));
        studentData.setISDOBSubmitted(jsonObject.optString("ISDOBSubmitted"));
        studentData.setRemarks(jsonObject.optString("Remarks"));
        studentData.setFormNo(jsonObject.optString("FormNo"));
        studentData.setDisability(jsonObject.optString("Disability"));
        studentData.setUDF1(jsonObject.optString("UDF1"));
        studentData.setUDF2(jsonObject.optString("UDF2"));
        studentData.setCreatedDate(jsonObject.optString("CreatedDate"));
        studentData.setUpdatedDate(jsonObject.optString("UpdatedDate"));


        return studentData;
    }

    /**
     * Same key-by-key copy for a document entry. Unlike convertJSONtoNotice, the creator key here
     * starts with an upper-case C.
     */
    public Document convertJSONtoDocument(JSONObject jsonObject) throws JSONException {
        Document document = new Document();
        document.setAutonum(jsonObject.optString("autonum"));
        document.setID(jsonObject.optString("ID"));
        document.setDocumentsDATE(jsonObject.optString("DocumentsDATE"));
        document.setDocumentsFOR(jsonObject.optString("DocumentsFOR"));
        document.setDocumentsType(jsonObject.optString("DocumentsType"));
        document.setDocumentsTitle(jsonObject.optString("DocumentsTitle"));
        document.setDocumentsTEXT(jsonObject.optString("DocumentsTEXT"));
        document.setDocumentsName(jsonObject.optString("DocumentsName"));
        document.setCreatedDate(jsonObject.optString("CreatedDate"));
        document.setUpdatedDate(jsonObject.optString("UpdatedDate"));
        document.setSECTION(jsonObject.optString("SECTION"));
        document.setCreateBYUserID(jsonObject.optString("CreateBYUserID"));

        return document;
    }

    /**
     * The creator is read from "createBYUserID" with a lower-case c, while Document and Video read
     * "CreateBYUserID". Because lookups are case-sensitive, these mappings cannot be merged
     * without checking the key the source sends.
     */
    public Notice convertJSONtoNotice(JSONObject jsonObject) throws JSONException {
        Notice notice = new Notice();
        notice.setAutonum(jsonObject.optString("autonum"));
        notice.setID(jsonObject.optString("ID"));
        notice.setNOTICEDATE(jsonObject.optString("NOTICEDATE"));
        notice.setNOTICEFOR(jsonObject.optString("NOTICEFOR"));
        notice.setNOTICETEXT(jsonObject.optString("NOTICETEXT"));
        notice.setSECTION(jsonObject.optString("SECTION"));
        notice.setTitle(jsonObject.optString("Title"));
        notice.setCreateBYUserID(jsonObject.optString("createBYUserID"));

        return notice;
    }

    /**
     * Copies a video entry, including its URL, as plain strings, with the same creator key casing
     * as Document.
     */
    public Video convertJSONtoVideo(JSONObject jsonObject) throws JSONException {
        Video video = new Video();
        video.setAutonum(jsonObject.optString("autonum"));
        video.setID(jsonObject.optString("ID"));
        video.setVideoDATE(jsonObject.optString("VideoDATE"));
        video.setVideoFOR(jsonObject.optString("VideoFOR"));
        video.setVideoTitle(jsonObject.optString("VideoTitle"));
        video.setVideoTEXT(jsonObject.optString("VideoTEXT"));
        video.setCreatedDate(jsonObject.optString("CreatedDate"));
        video.setUpdatedDate(jsonObject.optString("UpdatedDate"));
        video.setSECTION(jsonObject.optString("SECTION"));
        video.setCreateBYUserID(jsonObject.optString("CreateBYUserID"));
        video.setVideoURL(jsonObject.optString("VideoURL"));

        return video;
    }

    /**
     * Combines the interaction fields with the student's name, class, section and roll number
     * carried in the same object. Here section and roll number use the keys "Section" and
     * "RollNo", unlike the upper-case keys in the attendance and student mappings.
     */
    public Message convertJSONtoMessage(JSONObject jsonObject) throws JSONException {
        Message message = new Message();
        message.setInteractionID(jsonObject.optString("InteractionID"));
        message.setInteractionSubject(jsonObject.optString("InteractionSubject"));
        message.setInteractionDetails(jsonObject.optString("InteractionDetails"));
        message.setStudentID(jsonObject.optString("StudentID"));
        message.setTeacherID(jsonObject.optString("TeacherID"));
        message.setCreatedDate(jsonObject.optString("CreatedDate"));
        message.setUpdatedDate(jsonObject.optString("UpdatedDate"));
        message.setLocationX(jsonObject.optString("LocationX"));
        message.setLocationY(jsonObject.optString("LocationY"));
        message.setLocationAddress(jsonObject.optString("LocationAddress"));

        message.setName(jsonObject.optString("Name"));
        message.setCLASS(jsonObject.optString("CLASS"));
        message.setSection(jsonObject.optString("Section"));
        message.setRollNo(jsonObject.optString("RollNo"));

        return message;
    }

    /**
     * Reads one entry of an interaction's history. Both the separate student and teacher names and
     * a single "Name" value are copied, each defaulting to "" when absent.
     */
    public Conversation convertJSONtoConversation(JSONObject jsonObject) throws JSONException {
        Conversation conversation = new Conversation();
        conversation.setInteractionHistoryID(jsonObject.optString("InteractionHistoryID"));
        conversation.setInteractionID(jsonObject.optString("InteractionID"));
        conversation.setHistoryDetails(jsonObject.optString("HistoryDetails"));
        conversation.setStudentID(jsonObject.optString("StudentID"));
        conversation.setTeacherID(jsonObject.optString("TeacherID"));
        conversation.setCreatedDate(jsonObject.optString("CreatedDate"));
        conversation.setUpdatedDate(jsonObject.optString("UpdatedDate"));
        conversation.setStdName(jsonObject.optString("StdName"));
        conversation.setTeacherName(jsonObject.optString("TeacherName"));

        conversation.setName(jsonObject.optString("Name"));

        return conversation;
    }


    /**
     * Static, so it needs no Parser instance. The three amount fields and attempts are read as
     * ints and created_at as a long, and a missing or non-numeric value becomes 0. Notes are read
     * with optString, so a nested object there arrives as its JSON text.
     */
    public static RazorPayOrder parseNewOrderId(JSONObject objOrder) {
        RazorPayOrder order = new RazorPayOrder();
        order.setId(objOrder.optString("id") );
        order.setEntity(objOrder.optString("entity"));
        order.setAmount(objOrder.optInt("amount") );
        order.setAmount_paid(objOrder.optInt("amount_paid")) ;
        order.setAmount_due(objOrder.optInt("amount_due")) ;
        order.setCurrency(objOrder.optString("currency")) ;
        order.setReceipt(objOrder.optString("receipt")) ;
        order.setOffer_id(objOrder.optString("offer_id")) ;
        order.setStatus(objOrder.optString("status")) ;
        order.setAttempts(objOrder.optInt("attempts")) ;
        order.setNotes(objOrder.optString("notes")) ;
        order.setCreated_at(objOrder.optLong("created_at")) ;
         // The success and msg keys are copied alongside the order fields, so a single response
         // object can carry both the order and a status message.
         order.setSuccess(objOrder.optString("success")) ;
        order.setMsg(objOrder.optString("msg")) ;
        return order;
    }

    /**
     * Static four-field mapping with no derived values. Any absent key leaves its field as "".
     */
    public static MockTestItem parseMockTest(JSONObject obj) {
        MockTestItem mockTestItem = new MockTestItem();
        mockTestItem.setID(obj.optString("ID"));
        mockTestItem.setCLASSNAME(obj.optString("CLASSNAME"));
        mockTestItem.setCLASSDESC(obj.optString("CLASSDESC"));
        mockTestItem.setImageName(obj.optString("ImageName"));
        return mockTestItem;
    }

    /**
     * CatIndex is read as a string, so any ordering by it elsewhere compares text unless the
     * caller converts it first.
     */
    public static Category parseCategory(JSONObject obj) {
        Category category = new Category();
        category.setID(obj.optString("ID"));
        category.setName(obj.optString("Name"));
        category.setCatIndex(obj.optString("CatIndex"));
        category.setClassID(obj.optString("ClassID"));

        return category;
    }
}
