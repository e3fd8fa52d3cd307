/*
 * Groups public String fields with no methods, so callers read and write them directly, and every
 * field starts as null.
 */
package com.nortezo.model;

public class PdfNotes {

    public String ID,Section,PackageID,SetName;
    public String DocumentsName,DocumentsNameURL,DocumentsTitle,DocumentsTEXT,DocuementLinkType,DocumentsType,DocumentsDATE;
    public String DocumentsFOR,DocumentCategoryOrder,ImageName,ImageNameURL,Type,isaccessible;
    public String UDF1,UDF2,UDF3,UDF4,CreatedbyUser,CreatedDate;
}
