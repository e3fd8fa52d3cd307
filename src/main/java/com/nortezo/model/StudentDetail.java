/*
 * Holds one student record as sixty-six String fields. They are filled either by one constructor
 * taking all of them in declaration order, or field by field through setters, and each getter
 * returns the stored reference unchanged. No member parses, trims or checks a value, so dates,
 * numbers, flags and codes keep the exact text the caller gave. Any field never set stays null.
 */
package com.nortezo.model;

public class StudentDetail {

    /**
     * Every field is text, so a value such as "007" keeps its leading zeros, which an int would
     * turn into 7.
     */
    private String autonum;
    private String ID;
    private String CLASS;
    private String SECTION;
    /**
     * ROLLNO is text, so compareTo orders it by character: "10" comes before "9". Ordering by
     * number needs parsing, which throws on null or non-numeric text.
     */
    private String ROLLNO;
    /**
     * DOA and DOB, like CreatedDate and UpdatedDate, are plain strings. Any date comparison or
     * arithmetic needs parsing in whatever format the stored text uses.
     */
    private String DOA;
    private String DOB;
    private String NAME;
    private String SEX;
    /**
     * ADDR1 through MOBILE here, and GADDR1 through GMOBILE below, form two parallel runs with the
     * same suffixes in the same order.
     */
    private String ADDR1;
    private String ADDR2;
    private String PINNO;
    private String STATE;
    private String EMAIL;
    private String MOBILE;
    private String NATIONALITY;
    private String TYPE;
    private String SCLANG;
    private String RELEGION;
    private String MTONG;
    private String BLOODG;
    private String FNAME;
    private String FOCC;
    private String MNAME;
    private String MOCC;
    private String GNAME;
    private String GOCC;
    private String GRELATION;
    private String GADDR1;
    private String GADDR2;
    private String GPINNO;
    private String GSTATE;
    private String GEMAIL;
    private String GMOBILE;
    /**
     * TFACILITY through TCHARGE sit side by side, but nothing ties them together, so one can be
     * set while another stays null.
     */
    private String TFACILITY;
    private String PICKUPPOINT;
    private String VICHELE;
    private String INCHARGE;
    /**
     * MCHARGE and TCHARGE are text, so totals need parsing first. Joining them with +
     * concatenates, turning "500" and "200" into "500200".
     */
    private String MCHARGE;
    private String TCHARGE;
    private String OPASS;
    private String HOUSE;
    private String REGYEAR;
    private String PASS;
    private String BPL;
    private String MINORITY;
    private String VOTINGRIGHT;
    private String HOSTEL;
    private String ENTRYTYPE;
    private String FREETYPE;
    /**
     * RecDiscount, and Remarks through Disability, have setters that take lower-camel parameters
     * that differ from the field only in case, unlike the all-caps block.
     */
    private String RecDiscount;
    private String BANKACCOUNTNO;
    private String BANKNAME;
    private String BRACHNAME;
    private String IFSCCODE;
    private String AADHAARNO;
    private String SCREGNO;
    /**
     * ISTCSubmitted and ISDOBSubmitted are kept as text rather than boolean, so a check must
     * compare against the exact text stored. The value is null when nothing was stored.
     */
    private String ISTCSubmitted;
    private String ISDOBSubmitted;
    private String Remarks;
    private String FormNo;
    private String Disability;
    private String UDF1;
    private String UDF2;
    private String CreatedDate;
    private String UpdatedDate;


    /**
     * Leaves all sixty-six fields null, so a record built this way returns null from the getter of
     * every field no setter has filled yet.
     */
    public StudentDetail() {
    }

    /**
     * The compiler accepts any two swapped arguments among these sixty-six positional String
     * parameters, so a call must match this declaration order exactly. Adding a field means adding
     * a parameter here, which changes the signature every call must match.
     */
    public StudentDetail(String autonum, String ID, String CLASS, String SECTION, String ROLLNO, String DOA, String DOB, String NAME, String SEX, String ADDR1, String ADDR2, String PINNO, String STATE, String EMAIL, String MOBILE, String NATIONALITY, String TYPE, String SCLANG, String RELEGION, String MTONG, String BLOODG, String FNAME, String FOCC, String MNAME, String MOCC, String GNAME, String GOCC, String GRELATION, String GADDR1, String GADDR2, String GPINNO, String GSTATE, String GEMAIL, String GMOBILE, String TFACILITY, String PICKUPPOINT, String VICHELE, String INCHARGE, String MCHARGE, String TCHARGE, String OPASS, String HOUSE, String REGYEAR, String PASS, String BPL, String MINORITY, String VOTINGRIGHT, String HOSTEL, String ENTRYTYPE, String FREETYPE, String RecDiscount, String BANKACCOUNTNO, String BANKNAME, String BRACHNAME, String IFSCCODE, String AADHAARNO, String SCREGNO, String ISTCSubmitted, String ISDOBSubmitted, String Remarks, String FormNo, String Disability, String UDF1, String UDF2, String CreatedDate, String UpdatedDate) {
        this.autonum = autonum;
        this.ID = ID;
        this.CLASS = CLASS;
        this.SECTION = SECTION;
        this.ROLLNO = ROLLNO;
        this.DOA = DOA;
        this.DOB = DOB;
        this.NAME = NAME;
        this.SEX = SEX;
        this.ADDR1 = ADDR1;
        this.ADDR2 = ADDR2;
        this.PINNO = PINNO;
        this.STATE = STATE;
        this.EMAIL = EMAIL;
        this.MOBILE = MOBILE;
        this.NATIONALITY = NATIONALITY;
        this.TYPE = TYPE;
        this.SCLANG = SCLANG;
        this.RELEGION = RELEGION;
        this.MTONG = MTONG;
        this.BLOODG = BLOODG;
        this.FNAME = FNAME;
        this.FOCC = FOCC;
        this.MNAME = MNAME;
        this.MOCC = MOCC;
        this.GNAME = GNAME;
        this.GOCC = GOCC;
        this.GRELATION = GRELATION;
        this.GADDR1 = GADDR1;
        this.GADDR2 = GADDR2;
        this.GPINNO = GPINNO;
        this.GSTATE = GSTATE;
        this.GEMAIL = GEMAIL;
        this.GMOBILE = GMOBILE;
        this.TFACILITY = TFACILITY;
        this.PICKUPPOINT = PICKUPPOINT;
        this.VICHELE = VICHELE;
        this.INCHARGE = INCHARGE;
        this.MCHARGE = MCHARGE;
        this.TCHARGE = TCHARGE;
        this.OPASS = OPASS;
        this.HOUSE = HOUSE;
        this.REGYEAR = REGYEAR;
        this.PASS = PASS;
        this.BPL = BPL;
        this.MINORITY = MINORITY;
        this.VOTINGRIGHT = VOTINGRIGHT;
        this.HOSTEL = HOSTEL;
        this.ENTRYTYPE = ENTRYTYPE;
        this.FREETYPE = FREETYPE;
        this.RecDiscount = RecDiscount;
        this.BANKACCOUNTNO = BANKACCOUNTNO;
        this.BANKNAME = BANKNAME;
        this.BRACHNAME = BRACHNAME;
        this.IFSCCODE = IFSCCODE;
        this.AADHAARNO = AADHAARNO;
        this.SCREGNO = SCREGNO;
        this.ISTCSubmitted = ISTCSubmitted;
        this.ISDOBSubmitted = ISDOBSubmitted;
        this.Remarks = Remarks;
        this.FormNo = FormNo;
        this.Disability = Disability;
        this.UDF1 = UDF1;
        this.UDF2 = UDF2;
        this.CreatedDate = CreatedDate;
        this.UpdatedDate = UpdatedDate;
    }

    /**
     * Getters return the stored reference. Since String is immutable, callers cannot alter the
     * record through it; only a setter replaces a value.
     */
    public String getAutonum() {
        return autonum;
    }

    /**
     * Where a parameter has the same name as its field, the this qualifier sends the value to the
     * field. Dropping it would assign the parameter to itself and leave the field unchanged.
     */
    public void setAutonum(String autonum) {
        this.autonum = autonum;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCLASS() {
        return CLASS;
    }

    public void setCLASS(String CLASS) {
        this.CLASS = CLASS;
    }

    public String getSECTION() {
        return SECTION;
    }

    public void setSECTION(String SECTION) {
        this.SECTION = SECTION;
    }

    public String getROLLNO() {
        return ROLLNO;
    }

    public void setROLLNO(String ROLLNO) {
        this.ROLLNO = ROLLNO;
    }

    public String getDOA() {
        return DOA;
    }

    public void setDOA(String DOA) {
        this.DOA = DOA;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    /**
     * NAME is stored untouched, so surrounding spaces and letter case survive. "abc " and "abc"
     * are therefore unequal under equals.
     */
    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getSEX() {
        return SEX;
    }

    public void setSEX(String SEX) {
        this.SEX = SEX;
    }

    public String getADDR1() {
        return ADDR1;
    }

    public void setADDR1(String ADDR1) {
        this.ADDR1 = ADDR1;
    }

    public String getADDR2() {
        return ADDR2;
    }

    public void setADDR2(String ADDR2) {
        this.ADDR2 = ADDR2;
    }

    public String getPINNO() {
        return PINNO;
    }

    public void setPINNO(String PINNO) {
        this.PINNO = PINNO;
    }

    public String getSTATE() {
        return STATE;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getNATIONALITY() {
        return NATIONALITY;
    }

    public void setNATIONALITY(String NATIONALITY) {
        this.NATIONALITY = NATIONALITY;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getSCLANG() {
        return SCLANG;
    }

    public void setSCLANG(String SCLANG) {
        this.SCLANG = SCLANG;
    }

    public String getRELEGION() {
        return RELEGION;
    }

    public void setRELEGION(String RELEGION) {
        this.RELEGION = RELEGION;
    }

    public String getMTONG() {
        return MTONG;
    }

    public void setMTONG(String MTONG) {
        this.MTONG = MTONG;
    }

    public String getBLOODG() {
        return BLOODG;
    }

    public void setBLOODG(String BLOODG) {
        this.BLOODG = BLOODG;
    }

    public String getFNAME() {
        return FNAME;
    }

    public void setFNAME(String FNAME) {
        this.FNAME = FNAME;
    }

    public String getFOCC() {
        return FOCC;
    }

    public void setFOCC(String FOCC) {
        this.FOCC = FOCC;
    }

    public String getMNAME() {
        return MNAME;
    }

    public void setMNAME(String MNAME) {
        this.MNAME = MNAME;
    }

    public String getMOCC() {
        return MOCC;
    }

    public void setMOCC(String MOCC) {
        this.MOCC = MOCC;
    }

    public String getGNAME() {
        return GNAME;
    }

    public void setGNAME(String GNAME) {
        this.GNAME = GNAME;
    }

    public String getGOCC() {
        return GOCC;
    }

    public void setGOCC(String GOCC) {
        this.GOCC = GOCC;
    }

    public String getGRELATION() {
        return GRELATION;
    }

    public void setGRELATION(String GRELATION) {
        this.GRELATION = GRELATION;
    }

    public String getGADDR1() {
        return GADDR1;
    }

    public void setGADDR1(String GADDR1) {
        this.GADDR1 = GADDR1;
    }

    public String getGADDR2() {
        return GADDR2;
    }

    public void setGADDR2(String GADDR2) {
        this.GADDR2 = GADDR2;
    }

    public String getGPINNO() {
        return GPINNO;
    }

    public void setGPINNO(String GPINNO) {
        this.GPINNO = GPINNO;
    }

    public String getGSTATE() {
        return GSTATE;
    }

    public void setGSTATE(String GSTATE) {
        this.GSTATE = GSTATE;
    }

    public String getGEMAIL() {
        return GEMAIL;
    }

    public void setGEMAIL(String GEMAIL) {
        this.GEMAIL = GEMAIL;
    }

    public String getGMOBILE() {
        return GMOBILE;
    }

    public void setGMOBILE(String GMOBILE) {
        this.GMOBILE = GMOBILE;
    }

    public String getTFACILITY() {
        return TFACILITY;
    }

    public void setTFACILITY(String TFACILITY) {
        this.TFACILITY = TFACILITY;
    }

    public String getPICKUPPOINT() {
        return PICKUPPOINT;
    }

    public void setPICKUPPOINT(String PICKUPPOINT) {
        this.PICKUPPOINT = PICKUPPOINT;
    }

    public String getVICHELE() {
        return VICHELE;
    }

    public void setVICHELE(String VICHELE) {
        this.VICHELE = VICHELE;
    }

    public String getINCHARGE() {
        return INCHARGE;
    }

    public void setINCHARGE(String INCHARGE) {
        this.INCHARGE = INCHARGE;
    }

    public String getMCHARGE() {
        return MCHARGE;
    }

    public void setMCHARGE(String MCHARGE) {
        this.MCHARGE = MCHARGE;
    }

    public String getTCHARGE() {
        return TCHARGE;
    }

    public void setTCHARGE(String TCHARGE) {
        this.TCHARGE = TCHARGE;
    }

    public String getOPASS() {
        return OPASS;
    }

    public void setOPASS(String OPASS) {
        this.OPASS = OPASS;
    }

    public String getHOUSE() {
        return HOUSE;
    }

    public void setHOUSE(String HOUSE) {
        this.HOUSE = HOUSE;
    }

    public String getREGYEAR() {
        return REGYEAR;
    }

    public void setREGYEAR(String REGYEAR) {
        this.REGYEAR = REGYEAR;
    }

    /**
     * PASS and OPASS come back exactly as stored, like every field, so any comparison against them
     * is an exact text match.
     */
    public String getPASS() {
        return PASS;
    }

    public void setPASS(String PASS) {
        this.PASS = PASS;
    }

    public String getBPL() {
        return BPL;
    }

    public void setBPL(String BPL) {
        this.BPL = BPL;
    }

    public String getMINORITY() {
        return MINORITY;
    }

    public void setMINORITY(String MINORITY) {
        this.MINORITY = MINORITY;
    }

    public String getVOTINGRIGHT() {
        return VOTINGRIGHT;
    }

    public void setVOTINGRIGHT(String VOTINGRIGHT) {
        this.VOTINGRIGHT = VOTINGRIGHT;
    }

    /**
     * HOSTEL, BPL, MINORITY and VOTINGRIGHT are text, not boolean, so code that treats one as a
     * flag must compare it against the exact text stored.
     */
    public String getHOSTEL() {
        return HOSTEL;
    }

    public void setHOSTEL(String HOSTEL) {
        this.HOSTEL = HOSTEL;
    }

    public String getENTRYTYPE() {
        return ENTRYTYPE;
    }

    public void setENTRYTYPE(String ENTRYTYPE) {
        this.ENTRYTYPE = ENTRYTYPE;
    }

    public String getFREETYPE() {
        return FREETYPE;
    }

    public void setFREETYPE(String FREETYPE) {
        this.FREETYPE = FREETYPE;
    }

    public String getRecDiscount() {
        return RecDiscount;
    }

    /**
     * The parameter recDiscount differs from the field RecDiscount only in case, so the bare
     * assignment reaches the field without this.
     */
    public void setRecDiscount(String recDiscount) {
        RecDiscount = recDiscount;
    }

    public String getBANKACCOUNTNO() {
        return BANKACCOUNTNO;
    }

    public void setBANKACCOUNTNO(String BANKACCOUNTNO) {
        this.BANKACCOUNTNO = BANKACCOUNTNO;
    }

    public String getBANKNAME() {
        return BANKNAME;
    }

    public void setBANKNAME(String BANKNAME) {
        this.BANKNAME = BANKNAME;
    }

    public String getBRACHNAME() {
        return BRACHNAME;
    }

    public void setBRACHNAME(String BRACHNAME) {
        this.BRACHNAME = BRACHNAME;
    }

    public String getIFSCCODE() {
        return IFSCCODE;
    }

    public void setIFSCCODE(String IFSCCODE) {
        this.IFSCCODE = IFSCCODE;
    }

    public String getAADHAARNO() {
        return AADHAARNO;
    }

    public void setAADHAARNO(String AADHAARNO) {
        this.AADHAARNO = AADHAARNO;
    }

    public String getSCREGNO() {
        return SCREGNO;
    }

    public void setSCREGNO(String SCREGNO) {
        this.SCREGNO = SCREGNO;
    }

    /**
     * Returns the text as stored. When this value may be null, calling equals on a literal rather
     * than on the value gives false instead of a NullPointerException.
     */
    public String getISTCSubmitted() {
        return ISTCSubmitted;
    }

    public void setISTCSubmitted(String ISTCSubmitted) {
        this.ISTCSubmitted = ISTCSubmitted;
    }

    public String getISDOBSubmitted() {
        return ISDOBSubmitted;
    }

    public void setISDOBSubmitted(String ISDOBSubmitted) {
        this.ISDOBSubmitted = ISDOBSubmitted;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getFormNo() {
        return FormNo;
    }

    public void setFormNo(String formNo) {
        FormNo = formNo;
    }

    public String getDisability() {
        return Disability;
    }

    public void setDisability(String disability) {
        Disability = disability;
    }

    /**
     * UDF1 and UDF2 are free text whose meaning this class does not fix.
     */
    public String getUDF1() {
        return UDF1;
    }

    public void setUDF1(String UDF1) {
        this.UDF1 = UDF1;
    }

    public String getUDF2() {
        return UDF2;
    }

    public void setUDF2(String UDF2) {
        this.UDF2 = UDF2;
    }

    /**
     * CreatedDate and UpdatedDate are never set automatically. They hold only what the constructor
     * or these setters received, so keeping them current is up to the caller.
     */
    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    public void setUpdatedDate(String UpdatedDate) {
        this.UpdatedDate = UpdatedDate;
    }
}
