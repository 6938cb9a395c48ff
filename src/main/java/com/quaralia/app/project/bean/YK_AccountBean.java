/*
 * Holds one response record in memory as two plain mutable JavaBeans with no logic beyond storing
 * and returning values. The outer object carries an int code, two free-form strings and a
 * reference to a nested ResultBean. ResultBean carries a wide set of String, int, long and boolean
 * properties plus head and token strings. Data moves only between each field and its own getter
 * and setter. No accessor calls another, no state is shared between instances, and no call order
 * is required: any getter may run before its setter and then yields the Java default for its type.
 */
package com.quaralia.app.project.bean;

/**
 * Outer record: the code int, the msg and text strings and one ResultBean reference. No
 * constructor is declared, so the implicit no-argument one leaves code at 0 and the three
 * references null until setters run.
 */
public class YK_AccountBean {

    /**
     * Starts null and is never validated. setMsg stores whatever it receives, null or empty
     * included, and getMsg hands back that same String.
     */
    private String msg;
    /**
     * The outer bean never creates a ResultBean itself, so getResult returns null until setResult
     * has been called. Callers that chain getResult().getX() must handle that null case.
     */
    private ResultBean result;
    /**
     * A primitive int, so it can never be null. An unset code reads as 0, which cannot be told
     * apart from a code that was explicitly set to 0.
     */
    private int code;
    /**
     * A second free-form string beside msg. Neither setter copies into the other, so msg and text
     * can differ, or both stay null, independently.
     */
    private String text;


    /**
     * Under JavaBeans introspection the getMsg/setMsg pair forms the property "msg": the get
     * prefix is dropped and the first letter lower-cased because the second letter is lower case.
     */
    public String getMsg() {
        return msg;
    }

    /**
     * No trimming, length check or null check happens here. The stored reference is exactly the
     * argument passed.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the same ResultBean instance that was stored, not a copy. Because ResultBean is
     * mutable, a change made through the returned object is seen by every later getResult call on
     * this bean.
     */
    public ResultBean getResult() {
        return result;
    }

    /**
     * Replaces the reference wholesale rather than merging. Values set on a previously stored
     * ResultBean are no longer reachable through this bean once another one, or null, is passed
     * in.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    /**
     * Accepts any int, negative values and 0 included. No range or allowed-value check is applied,
     * so the meaning of a code is left entirely to callers.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    /**
     * Overwrites text without touching msg. Passing null clears it back to the same state as a
     * freshly built bean.
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Declared static, so it can be built as new YK_AccountBean.ResultBean() without any outer
     * instance. A few fields are declared at the top; the rest come after the accessors. Java
     * resolves field names inside method bodies regardless of declaration order, so getters
     * compile against fields declared further down.
     */
    public static class ResultBean {
        /**
         * An int that reads 0 when unset, while the String fields next to it read null. A presence
         * check therefore has to test 0 for int fields and null for String fields.
         */
        private int USERID;
        private String UUID;
        private String USERNAME;
        private String USERPWD;
        private String EMAIL;
        private String TRUENAME;

        /**
         * Introspection keeps upper-case names intact. For getUSERID the part after get is
         * "USERID", whose first two letters are both capitals, so the property name stays
         * "USERID". Compare getHead at the end of the class, which yields "head".
         */
        public int getUSERID() {
            return USERID;
        }

        public void setUSERID(int USERID) {
            this.USERID = USERID;
        }

        /**
         * Stored as a plain String with no format check. Any text, empty or null, is returned
         * exactly as set.
         */
        public String getUUID() {
            return UUID;
        }

        public void setUUID(String UUID) {
            this.UUID = UUID;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        /**
         * Returns the stored string with no transformation, masking or hashing applied by this
         * class. Whatever form the caller put in is what comes out.
         */
        public String getUSERPWD() {
            return USERPWD;
        }

        public void setUSERPWD(String USERPWD) {
            this.USERPWD = USERPWD;
        }

        public String getEMAIL() {
            return EMAIL;
        }

        public void setEMAIL(String EMAIL) {
            this.EMAIL = EMAIL;
        }

        public String getTRUENAME() {
            return TRUENAME;
        }

        public void setTRUENAME(String TRUENAME) {
            this.TRUENAME = TRUENAME;
        }

        /**
         * The CREDITID field used here is declared much further down, in the block that follows
         * all the accessors. Moving that block does not change behaviour.
         */
        public String getCREDITID() {
            return CREDITID;
        }

        public void setCREDITID(String CREDITID) {
            this.CREDITID = CREDITID;
        }

        public String getNICKNAME() {
            return NICKNAME;
        }

        public void setNICKNAME(String NICKNAME) {
            this.NICKNAME = NICKNAME;
        }

        /**
         * Uses the is prefix because the field is a primitive boolean. JavaBeans introspection
         * accepts isX as the getter, so the property is still named "ACTIVED". An unset value
         * reads false.
         */
        public boolean isACTIVED() {
            return ACTIVED;
        }

        public void setACTIVED(boolean ACTIVED) {
            this.ACTIVED = ACTIVED;
        }

        /**
         * ROLE is a primitive int that defaults to 0. No mapping from number to role exists here,
         * so callers interpret the value themselves.
         */
        public int getROLE() {
            return ROLE;
        }

        public void setROLE(int ROLE) {
            this.ROLE = ROLE;
        }

        public String getGROUPNAME() {
            return GROUPNAME;
        }

        public void setGROUPNAME(String GROUPNAME) {
            this.GROUPNAME = GROUPNAME;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public String getTEL() {
            return TEL;
        }

        public void setTEL(String TEL) {
            this.TEL = TEL;
        }

        public String getCORPNAME() {
            return CORPNAME;
        }

        public void setCORPNAME(String CORPNAME) {
            this.CORPNAME = CORPNAME;
        }

        public String getRELPERSON() {
            return RELPERSON;
        }

        public void setRELPERSON(String RELPERSON) {
            this.RELPERSON = RELPERSON;
        }

        public String getFAX() {
            return FAX;
        }

        public void setFAX(String FAX) {
            this.FAX = FAX;
        }

        public String getUSERDESC() {
            return USERDESC;
        }

        public void setUSERDESC(String USERDESC) {
            this.USERDESC = USERDESC;
        }

        public String getCONVERTUSERNAME() {
            return CONVERTUSERNAME;
        }

        public void setCONVERTUSERNAME(String CONVERTUSERNAME) {
            this.CONVERTUSERNAME = CONVERTUSERNAME;
        }

        public String getREGFLG() {
            return REGFLG;
        }

        public void setREGFLG(String REGFLG) {
            this.REGFLG = REGFLG;
        }

        public String getCASTR() {
            return CASTR;
        }

        public void setCASTR(String CASTR) {
            this.CASTR = CASTR;
        }

        public String getSIGNATURE() {
            return SIGNATURE;
        }

        public void setSIGNATURE(String SIGNATURE) {
            this.SIGNATURE = SIGNATURE;
        }

        public String getUNIQUELOGIN() {
            return UNIQUELOGIN;
        }

        public void setUNIQUELOGIN(String UNIQUELOGIN) {
            this.UNIQUELOGIN = UNIQUELOGIN;
        }

        /**
         * CREATEDDATE and CREATEDDATEASLONG are two separate long fields. Setting one never
         * updates the other: after setCREATEDDATE(5L) on a fresh bean, getCREATEDDATEASLONG still
         * returns 0L.
         */
        public long getCREATEDDATE() {
            return CREATEDDATE;
        }

        public void setCREATEDDATE(long CREATEDDATE) {
            this.CREATEDDATE = CREATEDDATE;
        }

        public String getREVERSIBLEPASSWD() {
            return REVERSIBLEPASSWD;
        }

        public void setREVERSIBLEPASSWD(String REVERSIBLEPASSWD) {
            this.REVERSIBLEPASSWD = REVERSIBLEPASSWD;
        }

        public String getREGIP() {
            return REGIP;
        }

        public void setREGIP(String REGIP) {
            this.REGIP = REGIP;
        }

        public String getPOSITION() {
            return POSITION;
        }

        public void setPOSITION(String POSITION) {
            this.POSITION = POSITION;
        }

        public String getLANGUAGE() {
            return LANGUAGE;
        }

        public void setLANGUAGE(String LANGUAGE) {
            this.LANGUAGE = LANGUAGE;
        }

        /**
         * Independent of CREATEDDATE. Both start at 0L, and each changes only through its own
         * setter.
         */
        public long getCREATEDDATEASLONG() {
            return CREATEDDATEASLONG;
        }

        public void setCREATEDDATEASLONG(long CREATEDDATEASLONG) {
            this.CREATEDDATEASLONG = CREATEDDATEASLONG;
        }

        /**
         * LASTLOGINDATE and LASTLOGOUTDATE are unrelated longs. Nothing here orders them, so a
         * logout value smaller than the login value is stored as given.
         */
        public long getLASTLOGINDATE() {
            return LASTLOGINDATE;
        }

        public void setLASTLOGINDATE(long LASTLOGINDATE) {
            this.LASTLOGINDATE = LASTLOGINDATE;
        }

        public long getLASTLOGOUTDATE() {
            return LASTLOGOUTDATE;
        }

        public void setLASTLOGOUTDATE(long LASTLOGOUTDATE) {
            this.LASTLOGOUTDATE = LASTLOGOUTDATE;
        }

        /**
         * A String, unlike LASTERRORPASSWORDTIME further down, which is an int. The two are
         * separate fields, and neither setter converts or copies into the other.
         */
        public String getLASTERRORPASSWORDDATE() {
            return LASTERRORPASSWORDDATE;
        }

        public void setLASTERRORPASSWORDDATE(String LASTERRORPASSWORDDATE) {
            this.LASTERRORPASSWORDDATE = LASTERRORPASSWORDDATE;
        }

        public int getLOCKUNTILTHISTIME() {
            return LOCKUNTILTHISTIME;
        }

        /**
         * Takes an int, so a long value needs an explicit cast at the call site. That cast keeps
         * only the low 32 bits, and the largest storable value is 2147483647.
         */
        public void setLOCKUNTILTHISTIME(int LOCKUNTILTHISTIME) {
            this.LOCKUNTILTHISTIME = LOCKUNTILTHISTIME;
        }

        /**
         * No increment method exists. A caller bumps the counter by reading it, adding, and
         * calling the setter: with the value 2, it calls setERRORPASSWORDCOUNTER(3). The class
         * adds no synchronization, so concurrent writers must coordinate outside it.
         */
        public int getERRORPASSWORDCOUNTER() {
            return ERRORPASSWORDCOUNTER;
        }

        public void setERRORPASSWORDCOUNTER(int ERRORPASSWORDCOUNTER) {
            this.ERRORPASSWORDCOUNTER = ERRORPASSWORDCOUNTER;
        }

        public String getFIRSTNAME() {
            return FIRSTNAME;
        }

        public void setFIRSTNAME(String FIRSTNAME) {
            this.FIRSTNAME = FIRSTNAME;
        }

        public String getLASTNAME() {
            return LASTNAME;
        }

        public void setLASTNAME(String LASTNAME) {
            this.LASTNAME = LASTNAME;
        }

        public String getNOTALLOWLOGINBYUSERPWD() {
            return NOTALLOWLOGINBYUSERPWD;
        }

        public void setNOTALLOWLOGINBYUSERPWD(String NOTALLOWLOGINBYUSERPWD) {
            this.NOTALLOWLOGINBYUSERPWD = NOTALLOWLOGINBYUSERPWD;
        }

        public String getNOTALLOWLOGINBYCA() {
            return NOTALLOWLOGINBYCA;
        }

        public void setNOTALLOWLOGINBYCA(String NOTALLOWLOGINBYCA) {
            this.NOTALLOWLOGINBYCA = NOTALLOWLOGINBYCA;
        }

        public int getDISPLAYORDER() {
            return DISPLAYORDER;
        }

        public void setDISPLAYORDER(int DISPLAYORDER) {
            this.DISPLAYORDER = DISPLAYORDER;
        }

        public int getUSERORDER() {
            return USERORDER;
        }

        public void setUSERORDER(int USERORDER) {
            this.USERORDER = USERORDER;
        }

        /**
         * Returns the stored SALT string unchanged. No hashing or password check in this class
         * uses it.
         */
        public String getSALT() {
            return SALT;
        }

        public void setSALT(String SALT) {
            this.SALT = SALT;
        }

        public String getREALNAMESTATUS() {
            return REALNAMESTATUS;
        }

        public void setREALNAMESTATUS(String REALNAMESTATUS) {
            this.REALNAMESTATUS = REALNAMESTATUS;
        }

        /**
         * LOGINTIMES and DAYLOGINTIMES are kept apart. Raising one through its setter leaves the
         * other at its old value.
         */
        public int getLOGINTIMES() {
            return LOGINTIMES;
        }

        public void setLOGINTIMES(int LOGINTIMES) {
            this.LOGINTIMES = LOGINTIMES;
        }

        public int getMAXLOGINSESSIONNUM() {
            return MAXLOGINSESSIONNUM;
        }

        public void setMAXLOGINSESSIONNUM(int MAXLOGINSESSIONNUM) {
            this.MAXLOGINSESSIONNUM = MAXLOGINSESSIONNUM;
        }

        /**
         * A primitive int defaulting to 0. Any int is accepted, and no enumeration restricts it.
         */
        public int getGENDER() {
            return GENDER;
        }

        public void setGENDER(int GENDER) {
            this.GENDER = GENDER;
        }

        /**
         * Stored as a String, so no date parsing or validation happens. An empty string and null
         * are both kept as given.
         */
        public String getBIRTHDAY() {
            return BIRTHDAY;
        }

        public void setBIRTHDAY(String BIRTHDAY) {
            this.BIRTHDAY = BIRTHDAY;
        }

        public String getNATION() {
            return NATION;
        }

        public void setNATION(String NATION) {
            this.NATION = NATION;
        }

        public String getPROVINCE() {
            return PROVINCE;
        }

        public void setPROVINCE(String PROVINCE) {
            this.PROVINCE = PROVINCE;
        }

        public String getCITY() {
            return CITY;
        }

        public void setCITY(String CITY) {
            this.CITY = CITY;
        }

        public String getEDUCATION() {
            return EDUCATION;
        }

        public void setEDUCATION(String EDUCATION) {
            this.EDUCATION = EDUCATION;
        }

        public String getMARRIAGE() {
            return MARRIAGE;
        }

        public void setMARRIAGE(String MARRIAGE) {
            this.MARRIAGE = MARRIAGE;
        }

        public String getACTIVATESTATUS() {
            return ACTIVATESTATUS;
        }

        public void setACTIVATESTATUS(String ACTIVATESTATUS) {
            this.ACTIVATESTATUS = ACTIVATESTATUS;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getPOSTCODE() {
            return POSTCODE;
        }

        public void setPOSTCODE(String POSTCODE) {
            this.POSTCODE = POSTCODE;
        }

        public String getLASTLOGINIP() {
            return LASTLOGINIP;
        }

        public void setLASTLOGINIP(String LASTLOGINIP) {
            this.LASTLOGINIP = LASTLOGINIP;
        }

        public String getCANAPPLYCOAPP() {
            return CANAPPLYCOAPP;
        }

        public void setCANAPPLYCOAPP(String CANAPPLYCOAPP) {
            this.CANAPPLYCOAPP = CANAPPLYCOAPP;
        }

        /**
         * An int like several other time-like fields here, while others use long. Each holds
         * exactly the number its setter received, with no unit conversion.
         */
        public int getVALIDENDTIME() {
            return VALIDENDTIME;
        }

        public void setVALIDENDTIME(int VALIDENDTIME) {
            this.VALIDENDTIME = VALIDENDTIME;
        }

        /**
         * RESETPWDFIRSTTIMETODAY and RESETPWDTIMESTODAY are independent ints. Nothing here resets
         * them together or compares them.
         */
        public int getRESETPWDFIRSTTIMETODAY() {
            return RESETPWDFIRSTTIMETODAY;
        }

        public void setRESETPWDFIRSTTIMETODAY(int RESETPWDFIRSTTIMETODAY) {
            this.RESETPWDFIRSTTIMETODAY = RESETPWDFIRSTTIMETODAY;
        }

        public int getRESETPWDTIMESTODAY() {
            return RESETPWDTIMESTODAY;
        }

        public void setRESETPWDTIMESTODAY(int RESETPWDTIMESTODAY) {
            this.RESETPWDTIMESTODAY = RESETPWDTIMESTODAY;
        }

        public String getPWDSTATUS() {
            return PWDSTATUS;
        }

        public void setPWDSTATUS(String PWDSTATUS) {
            this.PWDSTATUS = PWDSTATUS;
        }

        public int getDAYLOGINTIMES() {
            return DAYLOGINTIMES;
        }

        public void setDAYLOGINTIMES(int DAYLOGINTIMES) {
            this.DAYLOGINTIMES = DAYLOGINTIMES;
        }

        /**
         * A plain int with default 0. The class assigns no meaning to particular numbers.
         */
        public int getTERMINAL() {
            return TERMINAL;
        }

        public void setTERMINAL(int TERMINAL) {
            this.TERMINAL = TERMINAL;
        }

        public int getLASTACTIVEDTIME() {
            return LASTACTIVEDTIME;
        }

        public void setLASTACTIVEDTIME(int LASTACTIVEDTIME) {
            this.LASTACTIVEDTIME = LASTACTIVEDTIME;
        }

        public String getREGFROMURL() {
            return REGFROMURL;
        }

        public void setREGFROMURL(String REGFROMURL) {
            this.REGFROMURL = REGFROMURL;
        }

        public String getSOURCEFROM() {
            return SOURCEFROM;
        }

        public void setSOURCEFROM(String SOURCEFROM) {
            this.SOURCEFROM = SOURCEFROM;
        }

        /**
         * SCORE and EXPENDSCORE are stored independently, and no balance is derived. After setting
         * SCORE to 120 and EXPENDSCORE to 30 both read back as set, and a caller wanting 90 must
         * subtract itself.
         */
        public int getSCORE() {
            return SCORE;
        }

        public void setSCORE(int SCORE) {
            this.SCORE = SCORE;
        }

        public int getEXPENDSCORE() {
            return EXPENDSCORE;
        }

        public void setEXPENDSCORE(int EXPENDSCORE) {
            this.EXPENDSCORE = EXPENDSCORE;
        }

        /**
         * LEVEL is not computed from SCORE or any other field. It changes only through setLEVEL.
         */
        public int getLEVEL() {
            return LEVEL;
        }

        public void setLEVEL(int LEVEL) {
            this.LEVEL = LEVEL;
        }

        /**
         * An int defaulting to 0. Any value is stored without a check against allowed policies.
         */
        public int getTWOFAPOLICY() {
            return TWOFAPOLICY;
        }

        public void setTWOFAPOLICY(int TWOFAPOLICY) {
            this.TWOFAPOLICY = TWOFAPOLICY;
        }

        /**
         * LASTUPDATEDTIME and LASTEDITTIME are separate longs. No setter in the class stamps
         * either of them automatically when other fields change.
         */
        public long getLASTUPDATEDTIME() {
            return LASTUPDATEDTIME;
        }

        public void setLASTUPDATEDTIME(long LASTUPDATEDTIME) {
            this.LASTUPDATEDTIME = LASTUPDATEDTIME;
        }

        public long getLASTEDITTIME() {
            return LASTEDITTIME;
        }

        public void setLASTEDITTIME(long LASTEDITTIME) {
            this.LASTEDITTIME = LASTEDITTIME;
        }

        public String getLASTLOGINURI() {
            return LASTLOGINURI;
        }

        public void setLASTLOGINURI(String LASTLOGINURI) {
            this.LASTLOGINURI = LASTLOGINURI;
        }

        public String getHEADURL() {
            return HEADURL;
        }

        public void setHEADURL(String HEADURL) {
            this.HEADURL = HEADURL;
        }

        /**
         * PASSWORDEXPIRETIME, PASSWORDVALIDDAYS and PASSWORDRESETTIMES are independent ints. None
         * is derived from LASTPASSWORDUPDATEDTIME. With PASSWORDVALIDDAYS set to 90,
         * PASSWORDEXPIRETIME still reads whatever was last set, or 0.
         */
        public int getPASSWORDEXPIRETIME() {
            return PASSWORDEXPIRETIME;
        }

        public void setPASSWORDEXPIRETIME(int PASSWORDEXPIRETIME) {
            this.PASSWORDEXPIRETIME = PASSWORDEXPIRETIME;
        }

        public int getPASSWORDVALIDDAYS() {
            return PASSWORDVALIDDAYS;
        }

        public void setPASSWORDVALIDDAYS(int PASSWORDVALIDDAYS) {
            this.PASSWORDVALIDDAYS = PASSWORDVALIDDAYS;
        }

        public int getPASSWORDRESETTIMES() {
            return PASSWORDRESETTIMES;
        }

        public void setPASSWORDRESETTIMES(int PASSWORDRESETTIMES) {
            this.PASSWORDRESETTIMES = PASSWORDRESETTIMES;
        }

        /**
         * A long, unlike the int password fields above. Combining it with them is left to callers,
         * who must mind the differing widths.
         */
        public long getLASTPASSWORDUPDATEDTIME() {
            return LASTPASSWORDUPDATEDTIME;
        }

        public void setLASTPASSWORDUPDATEDTIME(long LASTPASSWORDUPDATEDTIME) {
            this.LASTPASSWORDUPDATEDTIME = LASTPASSWORDUPDATEDTIME;
        }

        public String getREGCOAPP() {
            return REGCOAPP;
        }

        public void setREGCOAPP(String REGCOAPP) {
            this.REGCOAPP = REGCOAPP;
        }

        public int getINTEGRITY() {
            return INTEGRITY;
        }

        public void setINTEGRITY(int INTEGRITY) {
            this.INTEGRITY = INTEGRITY;
        }

        /**
         * The OBJECTGUID field sits in the first block of trailing field declarations, between FAX
         * and USERDESC, rather than near its accessors. This placement has no effect on behaviour.
         */
        public String getOBJECTGUID() {
            return OBJECTGUID;
        }

        public void setOBJECTGUID(String OBJECTGUID) {
            this.OBJECTGUID = OBJECTGUID;
        }

        /**
         * An int, unlike the String LASTERRORPASSWORDDATE. The two are not synchronised.
         */
        public int getLASTERRORPASSWORDTIME() {
            return LASTERRORPASSWORDTIME;
        }

        public void setLASTERRORPASSWORDTIME(int LASTERRORPASSWORDTIME) {
            this.LASTERRORPASSWORDTIME = LASTERRORPASSWORDTIME;
        }

        /**
         * Max storable value is 2147483647. Any arithmetic a caller performs before calling the
         * setter must stay within int range, or it wraps to a negative number.
         */
        public int getTOTALONLINEMINUTES() {
            return TOTALONLINEMINUTES;
        }

        public void setTOTALONLINEMINUTES(int TOTALONLINEMINUTES) {
            this.TOTALONLINEMINUTES = TOTALONLINEMINUTES;
        }

        public String getLABELS() {
            return LABELS;
        }

        public void setLABELS(String LABELS) {
            this.LABELS = LABELS;
        }

        public String getUSERSSN() {
            return USERSSN;
        }

        public void setUSERSSN(String USERSSN) {
            this.USERSSN = USERSSN;
        }

        public String getPROFESSION() {
            return PROFESSION;
        }

        public void setPROFESSION(String PROFESSION) {
            this.PROFESSION = PROFESSION;
        }

        public String getRACE() {
            return RACE;
        }

        public void setRACE(String RACE) {
            this.RACE = RACE;
        }

        public String getRELATIONSHIP() {
            return RELATIONSHIP;
        }

        public void setRELATIONSHIP(String RELATIONSHIP) {
            this.RELATIONSHIP = RELATIONSHIP;
        }

        public String getLOGINACCOUNTNAME() {
            return LOGINACCOUNTNAME;
        }

        public void setLOGINACCOUNTNAME(String LOGINACCOUNTNAME) {
            this.LOGINACCOUNTNAME = LOGINACCOUNTNAME;
        }

        /**
         * Starts the IDSFLD_IDSEXT_ group, whose fields are all Strings. Introspection keeps the
         * full name, so this property is "IDSFLD_IDSEXT_CORPAUTH", underscores included.
         */
        public String getIDSFLD_IDSEXT_CORPAUTH() {
            return IDSFLD_IDSEXT_CORPAUTH;
        }

        public void setIDSFLD_IDSEXT_CORPAUTH(String IDSFLD_IDSEXT_CORPAUTH) {
            this.IDSFLD_IDSEXT_CORPAUTH = IDSFLD_IDSEXT_CORPAUTH;
        }

        /**
         * IDSFLD_IDSEXT_CREDITID is a separate field from CREDITID. Setting one leaves the other
         * unchanged.
         */
        public String getIDSFLD_IDSEXT_CREDITID() {
            return IDSFLD_IDSEXT_CREDITID;
        }

        public void setIDSFLD_IDSEXT_CREDITID(String IDSFLD_IDSEXT_CREDITID) {
            this.IDSFLD_IDSEXT_CREDITID = IDSFLD_IDSEXT_CREDITID;
        }

        public String getIDSFLD_IDSEXT_CREDITTYPE() {
            return IDSFLD_IDSEXT_CREDITTYPE;
        }

        public void setIDSFLD_IDSEXT_CREDITTYPE(String IDSFLD_IDSEXT_CREDITTYPE) {
            this.IDSFLD_IDSEXT_CREDITTYPE = IDSFLD_IDSEXT_CREDITTYPE;
        }

        /**
         * Independent of EMAIL. After setIDSFLD_IDSEXT_EMAIL("x") on a fresh bean, getEMAIL still
         * returns null.
         */
        public String getIDSFLD_IDSEXT_EMAIL() {
            return IDSFLD_IDSEXT_EMAIL;
        }

        public void setIDSFLD_IDSEXT_EMAIL(String IDSFLD_IDSEXT_EMAIL) {
            this.IDSFLD_IDSEXT_EMAIL = IDSFLD_IDSEXT_EMAIL;
        }

        public String getIDSFLD_IDSEXT_EXITUSER() {
            return IDSFLD_IDSEXT_EXITUSER;
        }

        public void setIDSFLD_IDSEXT_EXITUSER(String IDSFLD_IDSEXT_EXITUSER) {
            this.IDSFLD_IDSEXT_EXITUSER = IDSFLD_IDSEXT_EXITUSER;
        }

        public String getIDSFLD_IDSEXT_JBRCREDITID() {
            return IDSFLD_IDSEXT_JBRCREDITID;
        }

        public void setIDSFLD_IDSEXT_JBRCREDITID(String IDSFLD_IDSEXT_JBRCREDITID) {
            this.IDSFLD_IDSEXT_JBRCREDITID = IDSFLD_IDSEXT_JBRCREDITID;
        }

        public String getIDSFLD_IDSEXT_JBRTEL() {
            return IDSFLD_IDSEXT_JBRTEL;
        }

        public void setIDSFLD_IDSEXT_JBRTEL(String IDSFLD_IDSEXT_JBRTEL) {
            this.IDSFLD_IDSEXT_JBRTEL = IDSFLD_IDSEXT_JBRTEL;
        }

        /**
         * IDSFLD_IDSEXT_MOBILE and MOBILE are two fields. No setter copies between them.
         */
        public String getIDSFLD_IDSEXT_MOBILE() {
            return IDSFLD_IDSEXT_MOBILE;
        }

        public void setIDSFLD_IDSEXT_MOBILE(String IDSFLD_IDSEXT_MOBILE) {
            this.IDSFLD_IDSEXT_MOBILE = IDSFLD_IDSEXT_MOBILE;
        }

        /**
         * Returns the stored string unchanged, with no transformation in this class. It is
         * unrelated to USERPWD, which has its own field.
         */
        public String getIDSFLD_IDSEXT_PASSWORD() {
            return IDSFLD_IDSEXT_PASSWORD;
        }

        public void setIDSFLD_IDSEXT_PASSWORD(String IDSFLD_IDSEXT_PASSWORD) {
            this.IDSFLD_IDSEXT_PASSWORD = IDSFLD_IDSEXT_PASSWORD;
        }

        public String getIDSFLD_IDSEXT_RELNAMEAUTH() {
            return IDSFLD_IDSEXT_RELNAMEAUTH;
        }

        public void setIDSFLD_IDSEXT_RELNAMEAUTH(String IDSFLD_IDSEXT_RELNAMEAUTH) {
            this.IDSFLD_IDSEXT_RELNAMEAUTH = IDSFLD_IDSEXT_RELNAMEAUTH;
        }

        /**
         * IDSFLD_IDSEXT_TEL is kept apart from TEL. Each holds only what its own setter received.
         */
        public String getIDSFLD_IDSEXT_TEL() {
            return IDSFLD_IDSEXT_TEL;
        }

        public void setIDSFLD_IDSEXT_TEL(String IDSFLD_IDSEXT_TEL) {
            this.IDSFLD_IDSEXT_TEL = IDSFLD_IDSEXT_TEL;
        }

        public String getIDSFLD_IDSEXT_OLD_USERID() {
            return IDSFLD_IDSEXT_OLD_USERID;
        }

        public void setIDSFLD_IDSEXT_OLD_USERID(String IDSFLD_IDSEXT_OLD_USERID) {
            this.IDSFLD_IDSEXT_OLD_USERID = IDSFLD_IDSEXT_OLD_USERID;
        }

        public String getIDSFLD_IDSEXT_ISGTJG() {
            return IDSFLD_IDSEXT_ISGTJG;
        }

        public void setIDSFLD_IDSEXT_ISGTJG(String IDSFLD_IDSEXT_ISGTJG) {
            this.IDSFLD_IDSEXT_ISGTJG = IDSFLD_IDSEXT_ISGTJG;
        }

        public String getIDSFLD_IDSEXT_JYZZYSTATE() {
            return IDSFLD_IDSEXT_JYZZYSTATE;
        }

        public void setIDSFLD_IDSEXT_JYZZYSTATE(String IDSFLD_IDSEXT_JYZZYSTATE) {
            this.IDSFLD_IDSEXT_JYZZYSTATE = IDSFLD_IDSEXT_JYZZYSTATE;
        }

        public String getIDSFLD_IDSEXT_PPTYPE() {
            return IDSFLD_IDSEXT_PPTYPE;
        }

        public void setIDSFLD_IDSEXT_PPTYPE(String IDSFLD_IDSEXT_PPTYPE) {
            this.IDSFLD_IDSEXT_PPTYPE = IDSFLD_IDSEXT_PPTYPE;
        }

        public String getIDSFLD_IDSEXT_APPRDATE() {
            return IDSFLD_IDSEXT_APPRDATE;
        }

        public void setIDSFLD_IDSEXT_APPRDATE(String IDSFLD_IDSEXT_APPRDATE) {
            this.IDSFLD_IDSEXT_APPRDATE = IDSFLD_IDSEXT_APPRDATE;
        }

        public String getIDSFLD_IDSEXT_CSD_GJHDQDM() {
            return IDSFLD_IDSEXT_CSD_GJHDQDM;
        }

        public void setIDSFLD_IDSEXT_CSD_GJHDQDM(String IDSFLD_IDSEXT_CSD_GJHDQDM) {
            this.IDSFLD_IDSEXT_CSD_GJHDQDM = IDSFLD_IDSEXT_CSD_GJHDQDM;
        }

        public String getIDSFLD_IDSEXT_CSD_SSXQDM() {
            return IDSFLD_IDSEXT_CSD_SSXQDM;
        }

        public void setIDSFLD_IDSEXT_CSD_SSXQDM(String IDSFLD_IDSEXT_CSD_SSXQDM) {
            this.IDSFLD_IDSEXT_CSD_SSXQDM = IDSFLD_IDSEXT_CSD_SSXQDM;
        }

        public String getIDSFLD_IDSEXT_ENTTYPECN() {
            return IDSFLD_IDSEXT_ENTTYPECN;
        }

        public void setIDSFLD_IDSEXT_ENTTYPECN(String IDSFLD_IDSEXT_ENTTYPECN) {
            this.IDSFLD_IDSEXT_ENTTYPECN = IDSFLD_IDSEXT_ENTTYPECN;
        }

        public String getIDSFLD_IDSEXT_ESTDATE() {
            return IDSFLD_IDSEXT_ESTDATE;
        }

        public void setIDSFLD_IDSEXT_ESTDATE(String IDSFLD_IDSEXT_ESTDATE) {
            this.IDSFLD_IDSEXT_ESTDATE = IDSFLD_IDSEXT_ESTDATE;
        }

        public String getIDSFLD_IDSEXT_GMSFHM_PPDDM() {
            return IDSFLD_IDSEXT_GMSFHM_PPDDM;
        }

        public void setIDSFLD_IDSEXT_GMSFHM_PPDDM(String IDSFLD_IDSEXT_GMSFHM_PPDDM) {
            this.IDSFLD_IDSEXT_GMSFHM_PPDDM = IDSFLD_IDSEXT_GMSFHM_PPDDM;
        }

        public String getIDSFLD_IDSEXT_OPFROM() {
            return IDSFLD_IDSEXT_OPFROM;
        }

        public void setIDSFLD_IDSEXT_OPFROM(String IDSFLD_IDSEXT_OPFROM) {
            this.IDSFLD_IDSEXT_OPFROM = IDSFLD_IDSEXT_OPFROM;
        }

        public String getIDSFLD_IDSEXT_OPSCOPE() {
            return IDSFLD_IDSEXT_OPSCOPE;
        }

        public void setIDSFLD_IDSEXT_OPSCOPE(String IDSFLD_IDSEXT_OPSCOPE) {
            this.IDSFLD_IDSEXT_OPSCOPE = IDSFLD_IDSEXT_OPSCOPE;
        }

        public String getIDSFLD_IDSEXT_OPTO() {
            return IDSFLD_IDSEXT_OPTO;
        }

        public void setIDSFLD_IDSEXT_OPTO(String IDSFLD_IDSEXT_OPTO) {
            this.IDSFLD_IDSEXT_OPTO = IDSFLD_IDSEXT_OPTO;
        }

        public String getIDSFLD_IDSEXT_REGCAP() {
            return IDSFLD_IDSEXT_REGCAP;
        }

        public void setIDSFLD_IDSEXT_REGCAP(String IDSFLD_IDSEXT_REGCAP) {
            this.IDSFLD_IDSEXT_REGCAP = IDSFLD_IDSEXT_REGCAP;
        }

        public String getIDSFLD_IDSEXT_REGCAPCURCN() {
            return IDSFLD_IDSEXT_REGCAPCURCN;
        }

        public void setIDSFLD_IDSEXT_REGCAPCURCN(String IDSFLD_IDSEXT_REGCAPCURCN) {
            this.IDSFLD_IDSEXT_REGCAPCURCN = IDSFLD_IDSEXT_REGCAPCURCN;
        }

        public String getIDSFLD_IDSEXT_REGNO() {
            return IDSFLD_IDSEXT_REGNO;
        }

        public void setIDSFLD_IDSEXT_REGNO(String IDSFLD_IDSEXT_REGNO) {
            this.IDSFLD_IDSEXT_REGNO = IDSFLD_IDSEXT_REGNO;
        }

        public String getIDSFLD_IDSEXT_REGORGCN() {
            return IDSFLD_IDSEXT_REGORGCN;
        }

        public void setIDSFLD_IDSEXT_REGORGCN(String IDSFLD_IDSEXT_REGORGCN) {
            this.IDSFLD_IDSEXT_REGORGCN = IDSFLD_IDSEXT_REGORGCN;
        }

        public String getIDSFLD_IDSEXT_REGSTATECN() {
            return IDSFLD_IDSEXT_REGSTATECN;
        }

        public void setIDSFLD_IDSEXT_REGSTATECN(String IDSFLD_IDSEXT_REGSTATECN) {
            this.IDSFLD_IDSEXT_REGSTATECN = IDSFLD_IDSEXT_REGSTATECN;
        }

        public String getIDSFLD_IDSEXT_SEXTNODENUM() {
            return IDSFLD_IDSEXT_SEXTNODENUM;
        }

        public void setIDSFLD_IDSEXT_SEXTNODENUM(String IDSFLD_IDSEXT_SEXTNODENUM) {
            this.IDSFLD_IDSEXT_SEXTNODENUM = IDSFLD_IDSEXT_SEXTNODENUM;
        }

        public String getIDSFLD_IDSEXT_SWBS() {
            return IDSFLD_IDSEXT_SWBS;
        }

        public void setIDSFLD_IDSEXT_SWBS(String IDSFLD_IDSEXT_SWBS) {
            this.IDSFLD_IDSEXT_SWBS = IDSFLD_IDSEXT_SWBS;
        }

        public String getIDSFLD_IDSEXT_XM_PPDDM() {
            return IDSFLD_IDSEXT_XM_PPDDM;
        }

        public void setIDSFLD_IDSEXT_XM_PPDDM(String IDSFLD_IDSEXT_XM_PPDDM) {
            this.IDSFLD_IDSEXT_XM_PPDDM = IDSFLD_IDSEXT_XM_PPDDM;
        }

        public String getIDSFLD_IDSEXT_APPSTATUS() {
            return IDSFLD_IDSEXT_APPSTATUS;
        }

        public void setIDSFLD_IDSEXT_APPSTATUS(String IDSFLD_IDSEXT_APPSTATUS) {
            this.IDSFLD_IDSEXT_APPSTATUS = IDSFLD_IDSEXT_APPSTATUS;
        }

        public String getIDSFLD_IDSEXT_ACCTTYPE() {
            return IDSFLD_IDSEXT_ACCTTYPE;
        }

        public void setIDSFLD_IDSEXT_ACCTTYPE(String IDSFLD_IDSEXT_ACCTTYPE) {
            this.IDSFLD_IDSEXT_ACCTTYPE = IDSFLD_IDSEXT_ACCTTYPE;
        }

        /**
         * IDSFLD_IDSEXT_CERTEFFDATE and IDSFLD_IDSEXT_CERTEXPDATE are plain Strings. No parsing or
         * ordering check relates them.
         */
        public String getIDSFLD_IDSEXT_CERTEFFDATE() {
            return IDSFLD_IDSEXT_CERTEFFDATE;
        }

        public void setIDSFLD_IDSEXT_CERTEFFDATE(String IDSFLD_IDSEXT_CERTEFFDATE) {
            this.IDSFLD_IDSEXT_CERTEFFDATE = IDSFLD_IDSEXT_CERTEFFDATE;
        }

        public String getIDSFLD_IDSEXT_CERTEXPDATE() {
            return IDSFLD_IDSEXT_CERTEXPDATE;
        }

        public void setIDSFLD_IDSEXT_CERTEXPDATE(String IDSFLD_IDSEXT_CERTEXPDATE) {
            this.IDSFLD_IDSEXT_CERTEXPDATE = IDSFLD_IDSEXT_CERTEXPDATE;
        }

        /**
         * IDSFLD_IDSEXT_CERTIFICATEKEY and IDSFLD_IDSEXT_CERTKEY are distinct fields. A value set
         * on one is not visible through the other.
         */
        public String getIDSFLD_IDSEXT_CERTIFICATEKEY() {
            return IDSFLD_IDSEXT_CERTIFICATEKEY;
        }

        public void setIDSFLD_IDSEXT_CERTIFICATEKEY(String IDSFLD_IDSEXT_CERTIFICATEKEY) {
            this.IDSFLD_IDSEXT_CERTIFICATEKEY = IDSFLD_IDSEXT_CERTIFICATEKEY;
        }

        public String getIDSFLD_IDSEXT_CERTKEY() {
            return IDSFLD_IDSEXT_CERTKEY;
        }

        public void setIDSFLD_IDSEXT_CERTKEY(String IDSFLD_IDSEXT_CERTKEY) {
            this.IDSFLD_IDSEXT_CERTKEY = IDSFLD_IDSEXT_CERTKEY;
        }

        public String getIDSFLD_IDSEXT_CORPSTATUS() {
            return IDSFLD_IDSEXT_CORPSTATUS;
        }

        public void setIDSFLD_IDSEXT_CORPSTATUS(String IDSFLD_IDSEXT_CORPSTATUS) {
            this.IDSFLD_IDSEXT_CORPSTATUS = IDSFLD_IDSEXT_CORPSTATUS;
        }

        public String getIDSFLD_IDSEXT_CORPTYPE() {
            return IDSFLD_IDSEXT_CORPTYPE;
        }

        public void setIDSFLD_IDSEXT_CORPTYPE(String IDSFLD_IDSEXT_CORPTYPE) {
            this.IDSFLD_IDSEXT_CORPTYPE = IDSFLD_IDSEXT_CORPTYPE;
        }

        public String getIDSFLD_IDSEXT_GB_CREDITTYPE() {
            return IDSFLD_IDSEXT_GB_CREDITTYPE;
        }

        public void setIDSFLD_IDSEXT_GB_CREDITTYPE(String IDSFLD_IDSEXT_GB_CREDITTYPE) {
            this.IDSFLD_IDSEXT_GB_CREDITTYPE = IDSFLD_IDSEXT_GB_CREDITTYPE;
        }

        public String getIDSFLD_IDSEXT_LEGALCERTKEY() {
            return IDSFLD_IDSEXT_LEGALCERTKEY;
        }

        public void setIDSFLD_IDSEXT_LEGALCERTKEY(String IDSFLD_IDSEXT_LEGALCERTKEY) {
            this.IDSFLD_IDSEXT_LEGALCERTKEY = IDSFLD_IDSEXT_LEGALCERTKEY;
        }

        /**
         * The begin and end date strings are stored as given. Nothing here parses them or checks
         * that begin precedes end.
         */
        public String getIDSFLD_IDSEXT_LEGALCERTNOBEGINDATE() {
            return IDSFLD_IDSEXT_LEGALCERTNOBEGINDATE;
        }

        public void setIDSFLD_IDSEXT_LEGALCERTNOBEGINDATE(String IDSFLD_IDSEXT_LEGALCERTNOBEGINDATE) {
            this.IDSFLD_IDSEXT_LEGALCERTNOBEGINDATE = IDSFLD_IDSEXT_LEGALCERTNOBEGINDATE;
        }

        public String getIDSFLD_IDSEXT_LEGALCERTNOENDDATE() {
            return IDSFLD_IDSEXT_LEGALCERTNOENDDATE;
        }

        public void setIDSFLD_IDSEXT_LEGALCERTNOENDDATE(String IDSFLD_IDSEXT_LEGALCERTNOENDDATE) {
            this.IDSFLD_IDSEXT_LEGALCERTNOENDDATE = IDSFLD_IDSEXT_LEGALCERTNOENDDATE;
        }

        public String getIDSFLD_IDSEXT_USERALIPAY() {
            return IDSFLD_IDSEXT_USERALIPAY;
        }

        public void setIDSFLD_IDSEXT_USERALIPAY(String IDSFLD_IDSEXT_USERALIPAY) {
            this.IDSFLD_IDSEXT_USERALIPAY = IDSFLD_IDSEXT_USERALIPAY;
        }

        public String getIDSFLD_IDSEXT_USERREALLVL() {
            return IDSFLD_IDSEXT_USERREALLVL;
        }

        public void setIDSFLD_IDSEXT_USERREALLVL(String IDSFLD_IDSEXT_USERREALLVL) {
            this.IDSFLD_IDSEXT_USERREALLVL = IDSFLD_IDSEXT_USERREALLVL;
        }

        public String getIDSFLD_IDSEXT_USERREGION() {
            return IDSFLD_IDSEXT_USERREGION;
        }

        public void setIDSFLD_IDSEXT_USERREGION(String IDSFLD_IDSEXT_USERREGION) {
            this.IDSFLD_IDSEXT_USERREGION = IDSFLD_IDSEXT_USERREGION;
        }

        public String getIDSFLD_IDSEXT_USERSSILOCATION() {
            return IDSFLD_IDSEXT_USERSSILOCATION;
        }

        public void setIDSFLD_IDSEXT_USERSSILOCATION(String IDSFLD_IDSEXT_USERSSILOCATION) {
            this.IDSFLD_IDSEXT_USERSSILOCATION = IDSFLD_IDSEXT_USERSSILOCATION;
        }

        public String getIDSFLD_IDSEXT_USERSSINO() {
            return IDSFLD_IDSEXT_USERSSINO;
        }

        public void setIDSFLD_IDSEXT_USERSSINO(String IDSFLD_IDSEXT_USERSSINO) {
            this.IDSFLD_IDSEXT_USERSSINO = IDSFLD_IDSEXT_USERSSINO;
        }

        public String getIDSFLD_IDSEXT_USERWEIXIN() {
            return IDSFLD_IDSEXT_USERWEIXIN;
        }

        public void setIDSFLD_IDSEXT_USERWEIXIN(String IDSFLD_IDSEXT_USERWEIXIN) {
            this.IDSFLD_IDSEXT_USERWEIXIN = IDSFLD_IDSEXT_USERWEIXIN;
        }

        /**
         * Field declarations for every accessor above except the six fields at the top. Object
         * fields start null, int and long fields start at 0, and the boolean starts false.
         */
        private String CREDITID;
        private String NICKNAME;
        /**
         * Primitive boolean, so it can only be true or false and defaults to false. It is the only
         * boolean in ResultBean.
         */
        private boolean ACTIVED;
        private int ROLE;
        private String GROUPNAME;
        private String MOBILE;
        private String TEL;
        private String CORPNAME;
        private String RELPERSON;
        private String FAX;
        private String OBJECTGUID;
        private String USERDESC;
        private String CONVERTUSERNAME;
        private String REGFLG;
        private String CASTR;
        private String SIGNATURE;
        private String UNIQUELOGIN;
        /**
         * Primitive long, so an unset value reads 0L rather than null.
         */
        private long CREATEDDATE;
        private String REVERSIBLEPASSWD;
        private String REGIP;
        private String POSITION;
        private String LANGUAGE;
        private long CREATEDDATEASLONG;
        private long LASTLOGINDATE;
        private long LASTLOGOUTDATE;
        private String LASTERRORPASSWORDDATE;
        private int LOCKUNTILTHISTIME;
        private int ERRORPASSWORDCOUNTER;
        private String FIRSTNAME;
        private String LASTNAME;
        private String NOTALLOWLOGINBYUSERPWD;


        /**
         * Both NOTALLOWLOGIN fields are Strings, not booleans. No conversion is applied, so
         * callers compare the stored text themselves.
         */
        private String NOTALLOWLOGINBYCA;
        private int DISPLAYORDER;
        private int USERORDER;
        private String SALT;
        private String REALNAMESTATUS;
        private int LOGINTIMES;
        private int MAXLOGINSESSIONNUM;
        private int GENDER;
        private String BIRTHDAY;
        private String NATION;
        private String PROVINCE;
        private String CITY;
        private String EDUCATION;
        private String MARRIAGE;
        private String ACTIVATESTATUS;
        private String ADDRESS;
        private String POSTCODE;
        private String LASTLOGINIP;
        private String CANAPPLYCOAPP;
        private int VALIDENDTIME;
        private int RESETPWDFIRSTTIMETODAY;
        private int RESETPWDTIMESTODAY;
        private String PWDSTATUS;
        private int DAYLOGINTIMES;
        private int TERMINAL;
        private int LASTACTIVEDTIME;


        /**
         * Plain String holding whatever setREGFROMURL received. No URL parsing or format check is
         * done.
         */
        private String REGFROMURL;
        private String SOURCEFROM;
        private int SCORE;
        private int EXPENDSCORE;
        private int LEVEL;
        private int TWOFAPOLICY;
        private long LASTUPDATEDTIME;
        private long LASTEDITTIME;
        private String LASTLOGINURI;
        private String HEADURL;
        private int PASSWORDEXPIRETIME;
        private int PASSWORDVALIDDAYS;
        private int PASSWORDRESETTIMES;
        private long LASTPASSWORDUPDATEDTIME;
        private String REGCOAPP;
        private int INTEGRITY;
        private int LASTERRORPASSWORDTIME;
        private int TOTALONLINEMINUTES;
        private String LABELS;
        private String USERSSN;
        private String PROFESSION;
        private String RACE;
        private String RELATIONSHIP;
        private String LOGINACCOUNTNAME;


        /**
         * All IDSFLD_IDSEXT_ fields are Strings that default to null. Each one is set only through
         * its own setter.
         */
        private String IDSFLD_IDSEXT_CORPAUTH;
        private String IDSFLD_IDSEXT_CREDITID;
        private String IDSFLD_IDSEXT_CREDITTYPE;
        private String IDSFLD_IDSEXT_EMAIL;
        private String IDSFLD_IDSEXT_EXITUSER;
        private String IDSFLD_IDSEXT_JBRCREDITID;
        private String IDSFLD_IDSEXT_JBRTEL;
        private String IDSFLD_IDSEXT_MOBILE;
        private String IDSFLD_IDSEXT_PASSWORD;
        private String IDSFLD_IDSEXT_RELNAMEAUTH;
        private String IDSFLD_IDSEXT_TEL;
        private String IDSFLD_IDSEXT_OLD_USERID;
        private String IDSFLD_IDSEXT_ISGTJG;
        private String IDSFLD_IDSEXT_JYZZYSTATE;
        private String IDSFLD_IDSEXT_PPTYPE;
        private String IDSFLD_IDSEXT_APPRDATE;
        private String IDSFLD_IDSEXT_CSD_GJHDQDM;
        private String IDSFLD_IDSEXT_CSD_SSXQDM;
        private String IDSFLD_IDSEXT_ENTTYPECN;
        private String IDSFLD_IDSEXT_ESTDATE;
        private String IDSFLD_IDSEXT_GMSFHM_PPDDM;
        private String IDSFLD_IDSEXT_OPFROM;
        private String IDSFLD_IDSEXT_OPSCOPE;
        private String IDSFLD_IDSEXT_OPTO;
        private String IDSFLD_IDSEXT_REGCAP;
        private String IDSFLD_IDSEXT_REGCAPCURCN;
        private String IDSFLD_IDSEXT_REGNO;
        private String IDSFLD_IDSEXT_REGORGCN;
        private String IDSFLD_IDSEXT_REGSTATECN;
        private String IDSFLD_IDSEXT_SEXTNODENUM;
        private String IDSFLD_IDSEXT_SWBS;
        private String IDSFLD_IDSEXT_XM_PPDDM;
        private String IDSFLD_IDSEXT_APPSTATUS;
        private String IDSFLD_IDSEXT_ACCTTYPE;
        private String IDSFLD_IDSEXT_CERTEFFDATE;
        private String IDSFLD_IDSEXT_CERTEXPDATE;
        private String IDSFLD_IDSEXT_CERTIFICATEKEY;
        private String IDSFLD_IDSEXT_CERTKEY;
        private String IDSFLD_IDSEXT_CORPSTATUS;
        private String IDSFLD_IDSEXT_CORPTYPE;
        private String IDSFLD_IDSEXT_GB_CREDITTYPE;


        /**
         * The last IDSFLD_IDSEXT_ fields follow the same rule: independent Strings, null until
         * set.
         */
        private String IDSFLD_IDSEXT_LEGALCERTKEY;
        private String IDSFLD_IDSEXT_LEGALCERTNOBEGINDATE;
        private String IDSFLD_IDSEXT_LEGALCERTNOENDDATE;
        private String IDSFLD_IDSEXT_USERALIPAY;
        private String IDSFLD_IDSEXT_USERREALLVL;
        private String IDSFLD_IDSEXT_USERREGION;
        private String IDSFLD_IDSEXT_USERSSILOCATION;
        private String IDSFLD_IDSEXT_USERSSINO;
        private String IDSFLD_IDSEXT_USERWEIXIN;

        /**
         * head and token use lower-case names, unlike the rest of ResultBean. Introspection
         * therefore exposes them as properties "head" and "token".
         */
        private String head;
        private String token;

        /**
         * Returns the stored head string, or null when setHead has not been called.
         */
        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        /**
         * Returns the stored token exactly as set. No expiry or format information is tracked
         * alongside it.
         */
        public String getToken() {
            return token;
        }

        /**
         * Overwrites any previous token. Passing null clears it, and no other field changes.
         */
        public void setToken(String token) {
            this.token = token;
        }
    }
}
