/*
 * Declares the backend calls the app makes through Retrofit. Every method is a GET, and each input
 * except the download URL travels only as a request header, with no query string or body. Nearly
 * every call repeats the username, password and MPID. Calling a method only builds a Call, and
 * nothing is sent until the caller runs execute or enqueue on it. Most methods return
 * Call<Object>, so Gson hands back untyped maps, lists, strings and doubles for the caller to pick
 * apart. Three methods parse into response classes, and one streams a raw ResponseBody.
 */
package com.nortezo.retrofitclient;

import com.nortezo.api_response.CourseDetailsResponse;
import com.nortezo.api_response.SubscriptionResponse;
import com.nortezo.repone.DocumentListResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface GetDataService {
    /**
     * Besides the credentials, sends the notification token and device id as headers. Retrofit
     * leaves a header out entirely when its argument is null, so a missing token produces a
     * request without NotificationToken rather than an empty one.
     */
    @GET("api/Response/ProcessTicketLogIn/000001")
    Call<Object> getLogin(@Header("username") String username,
                             @Header("password") String password,
                             @Header("Content-Type") String contentType,
                             @Header("MPID") String mpId,
                             @Header("NotificationToken") String notificationToken,
                             @Header("DeviceId") String deviceId

    );

    /**
     * Sends AppCode and AppVersion with the credentials. The untyped reply arrives as a Gson map
     * that the caller reads by key, so a key renamed on the server fails only when the caller
     * reads it.
     */
    @GET("api/Response/RequestGetAppInfo/000001")
    Call<Object> getAppInfo(@Header("username") String username,
                            @Header("password") String password,
                            @Header("Content-Type") String contentType,
                            @Header("MPID") String mpId,
                            @Header("AppCode") String appCode,
                            @Header("AppVersion") String appVersion

    );

    @GET("api/Response/RequestHomeDetails/000001")
    Call<Object> getHome(@Header("username") String username,
                            @Header("password") String password,
                            @Header("Content-Type") String contentType,
                            @Header("MPID") String mpId


    );

    /**
     * Every filter, including isPurchased and isFree, is passed as a String, so the caller decides
     * the exact text the server receives.
     */
    @GET("api/Response/RequestPacakgeList/000001")
    Call<Object> getPackages(@Header("username") String username,
                              @Header("password") String password,
                              @Header("Content-Type") String contentType,
                              @Header("MPID") String mpId,
                              @Header("packageCategory") String packageCategory,
                              @Header("isPurchased") String isPurchased,
                              @Header("languageId") String languageID,
                              @Header("isFree") String isFree,
                              @Header("course") String course,
                             @Header("CourseCategory") String courseCateogory


    );

    /**
     * Uses lowercase header names where most methods capitalize them. HTTP header names ignore
     * case, so mpid and content-type reach the server the same as MPID and Content-Type.
     */
    @GET("api/Response/RequestGetDiscussioinList/000003")
    Call<Object> getDiscussions(@Header("username") String username,
                              @Header("password") String password,
                              @Header("mpid") String mpId,
                              @Header("content-type") String contentType,
                              @Header("DisplayAll") String displayAll


    );


    @GET("api/Response/RequestGetSubjectList/000001")
    Call<Object> getSubjects(@Header("username") String username,
                              @Header("password") String password,
                              @Header("Content-Type") String contentType,
                              @Header("MPID") String mpId,
                              @Header("classname") String classname

    );


    @GET("api/Response/RequestSetList/000001")
    Call<Object> getSetList(@Header("Username") String username,
                             @Header("Password") String password,
                             @Header("Content-Type") String contentType,
                             @Header("MPID") String mpId,
                             @Header("PackageId") String packageId

    );

    /**
     * Fetches questions for the set named in the setId header. As with the other Object calls,
     * numbers in the reply come back from Gson as doubles, so an id of 42 reads as 42.0.
     */
    @GET("api/Response/RequestGetQuestions/000001")
    Call<Object> getQuestions(@Header("username") String username,
                            @Header("password") String password,
                            @Header("Content-Type") String contentType,
                            @Header("MPID") String mpId,
                            @Header("setId") String setId

    );

    @GET("api/Response/RequestGetCourseMaterial/000001")
    Call<Object> getCourseMaterial(@Header("username") String username,
                                   @Header("password") String password,
                                   @Header("Content-Type") String contentType,
                                   @Header("MPID") String mpId,
                                   @Header("DocumentID") String documentId

    );

    @GET("api/Response/RequestGetOfflineVideoURL/000002")
    Call<Object> getOfflineVideoUrl(@Header("username") String username,
                              @Header("password") String password,
                              @Header("MPID") String mpId,
                              @Header("content-type") String content_type,
                              @Header("DocumentID") String DocumentID

    );

    @GET("api/Response/RequestGetDocumentDiscussion/000001")
    Call<Object> getDocumentDiscussion(@Header("username") String username,
                                    @Header("password") String password,
                                    @Header("MPID") String mpId,
                                    @Header("content-type") String content_type,
                                    @Header("DocumentID") String DocumentID,
                                       @Header("ReceiverID") String receiverId

    );

    /**
     * Whatever is passed as subjectId is what the server receives in the setId header, sent
     * alongside packageId.
     */
    @GET("api/Response/RequestExamInstruction/000001")
    Call<Object> getExamInstruction(@Header("username") String username,
                                        @Header("password") String password,
                                        @Header("Content-Type") String content_type,
                                        @Header("MPID") String mpId,
                                        @Header("setId") String subjectId,
                                        @Header("packageId") String packageId

    );

    /**
     * The path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * segment of the base URL, unlike the relative paths elsewhere. It also sends an AppName
     * header.
     */
    @GET("/api/Response/RequestGetNotifications/100000003")
    Call<Object> getNotifications(@Header("username") String username,
                                      @Header("password") String password,

                                      @Header("NotificationToken") String notificationToken,
                                      @Header("AppName") String appName,
                                      @Header("Content-Type") String content_type,
                                      @Header("MPID") String mpId

    );

    @GET("api/Response/RequestGetLanguageForStudent/000001")
    Call<Object> getLanguage(@Header("username") String username,
                             @Header("password") String password,
                             @Header("content-type") String contentType,
                             @Header("mpid") String mpId

    );

    /**
     * Filters by the documentType and coursecode headers, and the reply stays untyped, unlike
     * getDocumentListByChapterID, which parses into DocumentListResponse.
     */
    @GET("api/Response/RequestGetDocumentListForStudent/000001")
    Call<Object> getDocumentListForStudent(@Header("username") String username,
                                           @Header("password") String password,
                                           @Header("content-type") String contentType,
                                           @Header("mpid") String mpId,
                                           @Header("documentType") String documentType,
                                           @Header("coursecode") String coursecode


    );


    /**
     * Gson parses this reply straight into CourseDetailsResponse. The coursecode argument is sent
     * under the documenttype header, and className under classname.
     */
    @GET("api/Response/ProcessGetCourseDetails_With_PaymentSummary/000001")
    Call<CourseDetailsResponse> getCourseDetails(@Header("username") String username,
                                                 @Header("password") String password,
                                                 @Header("MPID") String mpId,
                                                 @Header("content-type") String contentType,
                                                 @Header("classname") String className,
                                                 @Header("documenttype") String coursecode


    );

    /**
     * Uses capitalized Username and Password header names, which equal the lowercase form because
     * header names ignore case. Results are filtered by LanguageId and PackageType.
     */
    @GET("api/Response/RequestGetResult/000001")
    Call<Object> getHistory(@Header("Username") String username,
                                           @Header("Password") String password,
                                           @Header("Content-Type") String content_type,
                                           @Header("MPID") String mpID,
                                           @Header("LanguageId") String languageId,
                                           @Header("PackageType") String PackageType


    );

    @GET("api/Response/RequestGetResultDetails/000001")
    Call<Object> getResultDetails(@Header("username") String username,
                                @Header("password") String password,
                                @Header("Content-Type") String content_type,
                                @Header("MPID") String mpID,
                                @Header("resultId") String resultId


    );

    /**
     * Sends only the credentials and MPID, so the request carries nothing but the account.
     */
    @GET("api/Response/RequestGetAssignedCourse/000002")
    Call<Object> getAssignedCourse(@Header("username") String username,
                                  @Header("password") String password,
                                  @Header("Content-Type") String content_type,
                                  @Header("MPID") String mpID



    );

    @GET("api/Response/RequestGetCheckDocumentISPuchased/000003")
    Call<Object> getPurchaseDetails(@Header("username") String username,
                                   @Header("password") String password,
                                   @Header("DocumentID") String documentID,
                                   @Header("mpid") String mpID,
                                   @Header("content-type") String content_type



    );

    /**
     * Sent as a GET like every call here, with the package id in the packageId header.
     */
    @GET("api/Response/RequestSavePackageAllotment/000001")
    Call<Object> savePackageAllotment(@Header("username") String username,
                                    @Header("password") String password,
                                    @Header("Content-Type") String content_type,
                                    @Header("MPID") String mpID,
                                      @Header("packageId") String packageId



    );

    /**
     * The table name, column names and where condition go out as header text exactly as given, and
     * Retrofit neither escapes nor checks them.
     */
    @GET("api/Response/RequestGetData/000003")
    Call<Object> getData(@Header("username") String username,
                         @Header("password") String password,
                         @Header("MPID") String mpID,
                         @Header("TableName") String tableName,
                         @Header("ColumnNames") String columnNames,
                         @Header("WhereCondition") String whereCondition

    );

    /**
     * Sends a whole query string in the Query header plus a separate WhereCondition, and unlike
     * most calls here it has no Content-Type header.
     */
    @GET("api/Response/RequestGetDataByQuery/000003")
    Call<Object> getDataByQuery(@Header("username") String username,
                                     @Header("password") String password,
                                     @Header("MPID") String mpID,
                                     @Header("Query") String query,
                                     @Header("WhereCondition") String whereCondition



    );

    /**
     * Same endpoint and headers as getDataByQuery, but Gson parses the reply into
     * SubscriptionResponse. Fields of that class with no matching key in the reply are left null.
     */
    @GET("api/Response/RequestGetDataByQuery/000003")
    Call<SubscriptionResponse> getSubscription(@Header("username") String username,
                                               @Header("password") String password,
                                               @Header("MPID") String mpID,
                                               @Header("Query") String query,
                                               @Header("WhereCondition") String whereCondition

    );

    /**
     * Records a payment with every detail, including amount and date, as a string header, so the
     * caller does all formatting. OkHttp throws on header values containing line breaks or
     * non-ASCII characters, so free text such as Remarks, CourseName or PackageName must be plain
     * ASCII.
     */
    @GET("api/Response/RequestSavePaymentTransaction/000003")
    Call<Object> savePaymentHistory(@Header("username") String username,
                                @Header("password") String password,
                                @Header("MPID") String mpID,
                                @Header("Content-Type") String content_type,

                                @Header("OrderID") String orderID,
                                @Header("PaymentID") String paymentID,
                                @Header("Amount") String amount,
                                @Header("PaymentDate") String paymentdate,
                                @Header("Gateway") String gateway,
                                @Header("Remarks") String remarks,
                                @Header("ItemId") String itemid,
                                @Header("PaymentFor") String paymentFor,
                                @Header("CourseName") String CourseName,
                                @Header("PackageName") String PackageName,
                                @Header("WalletDebited") String WalletDebited,
                                @Header("Validity") String Validity,
                                    @Header("OnlinePayment") String OnlinePayment



    );


    /**
     * Lists the documents of one category. checkisaccessible is passed through as text, and the
     * reply stays untyped.
     */
    @GET("api/Response/RequestGetDocumentListByCategory/000001")
    Call<Object> getDocumentListByCategory(@Header("username") String username,
                                       @Header("password") String password,
                                       @Header("MPID") String mpId,
                                        @Header("content-type") String contentType,
                                      @Header("documenttype") String documentType,
                                       @Header("CategoryID") String CategoryID,
                                       @Header("coursecode") String coursecode,
                                           @Header("checkisaccessible") String checkisaccessible
        );



    @GET("api/Response/RequestGetDocumentArrayForStudent/000001")
    Call<Object> getDocumentArrayForStudent(@Header("Username") String username,
                                       @Header("Password") String password,
                                       @Header("Content-Type") String content_type,
                                       @Header("MPID") String mpId,
                                       @Header("DocumentType") String documentType,
                                       @Header("LanguageId") String languageId,
                                       @Header("coursecode") String coursecode

    );


    /**
     * Gson maps this reply into DocumentListResponse, reading the SET and Notes arrays. A reply
     * missing either key leaves that list null rather than empty.
     */
    @GET("api/Response/RequestGetDocumentListByChapterIDForTrsolution/000001")
    Call<DocumentListResponse> getDocumentListByChapterID(@Header("username") String username,
                                                          @Header("password") String password,
                                                          @Header("MPID") String mpId,
                                                          @Header("content-type") String contentType,
                                                          @Header("documenttype") String documenttype,
                                                          @Header("ChapterID") String ChapterID,
                                                          @Header("coursecode") String coursecode,
                                                          @Header("checkisaccessible") String checkisaccessible
    );



    /**
     * Takes no filter beyond the credentials and MPID.
     */
    @GET("api/Response/RequestGetPaymentTransaction/000003")
    Call<Object> getTransactions(@Header("username") String username,
                                 @Header("password") String password,
                                 @Header("Content-Type") String content_type,
                                 @Header("MPID") String mpID

    );

    /**
     * Sends the new validity as a string of days in validity_in_days, and nothing here checks that
     * it is numeric or positive.
     */
    @GET("api/Response/RequestUpdateSubscription/000003")
    Call<Object> updateSubscriptionPlan( @Header("username") String username,
                                         @Header("password") String password,
                                         @Header("MPID") String mpId,
                                         @Header("Content-Type") String content_type,
                                         @Header("validity_in_days") String validity_in_days

    );

    @Streaming
    @Headers("connection:close")
    @GET()
    Call<ResponseBody> downloadFileWithDynamicUrlAsync(@Url String fileName);


    /**
     * Sends the three report flags and the free-text Description as headers. The ASCII limit on
     * OkHttp header values applies to Description too.
     */
    @GET("api/Response/RequestSaveReportQuestion/000001")
    Call<Object> reportQuestion( @Header("username") String username,
                                         @Header("password") String password,
                                         @Header("content-type") String content_type,

                                         @Header("mpid") String mpId,
                                         @Header("QuestionID") String QuestionID,
            @Header("isSpelingMistake") String isSpelingMistake,
            @Header("isIncomplete") String isIncomplete,
            @Header("isother") String isother,
            @Header("Description") String Description

    );

}
