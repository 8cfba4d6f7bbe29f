/*
 * Builds and caches Retrofit service proxies for the school portal's REST endpoints. All of them
 * share one OkHttpClient and one Retrofit.Builder held in static fields. getRetrofit lazily
 * creates the client from the saved session token, plus a builder with scalar and lenient-Gson
 * converters. Each getter then points the shared builder at its base URL, builds once and caches
 * the proxy. reinitialize swaps in a new client and builder for a given token and clears every
 * cached proxy, so the next getter call rebuilds it; proxies a caller already holds keep using the
 * old client.
 */
package app.api;

import app.ui.SessionManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.app.iblib.MainApplication;

import java.util.ArrayList;
import java.util.Objects;

import okhttp3.Authenticator;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public abstract class ApiClient {
    /**
     * One instance is shared by every client createHttpClient builds; it is added last to each, so
     * the network check runs after the header and logging steps.
     */
    public static final ConnectivityInterceptor connectivityInterceptor;
    /**
     * Level NONE is set in the static block, so nothing is logged; because the instance is shared,
     * raising its level affects every client built here.
     */
    public static final HttpLoggingInterceptor loggingInterceptor;
    /**
     * Retrofit requires a base URL to end in '/', and endpoint paths resolve beneath it:
     * CALENDAR_URL with AttendanceApi's "holiday" becomes .../api/calendar/holiday.
     */
    public static final String MESSAGE_URL = "https://www.school-portal.example/api/message/";
    public static final String STUDY_URL = "https://www.school-portal.example/api/study/";
    public static final String SCHOOL_URL = "https://www.school-portal.example/api/school/";
    public static final String TASKS_URL = "https://www.school-portal.example/api/tasks/";
    public static final String TIMETABLE_URL = "https://www.school-portal.example/api/timetable/";
    public static final String CALENDAR_URL = "https://www.school-portal.example/api/calendar/";
    public static final String TRANSPORT_URL = "https://www.school-portal.example/api/transport/";
    public static final String SALES_URL = "https://www.school-portal.example/api/sales/";
    /**
     * Java system property; when set (e.g. http://127.0.0.1:8080) every request of the client
     * goes to that scheme, host and port instead of the one in its URL. Unset keeps the hosts above.
     */
    public static final String HOST_PROPERTY = "iblib.api.host";
    /**
     * Lenient, so it accepts JSON that strict parsing rejects, such as unquoted names; every
     * builder this class creates uses it.
     */
    public static final Gson GSON;
    /**
     * The single shared builder is mutable, and each getter overwrites its base URL just before
     * building, so the base URL left on it is whichever getter ran last.
     */
    public static Retrofit.Builder retrofit;
    /**
     * Each service field is null until its getter first builds it, and reinitialize sets it back
     * to null.
     */
    public static MainService userApi;
    public static SchoolPostService profileApi;
    public static SchoolSaleService salesApi;
    public static CourseService studyApi;
    public static SchoolUserService schoolApi;
    public static TaskService tasksApi;
    public static TimetableService timetableApi;
    public static SchoolVehicleService transportApi;
    public static MessageService messageApi;
    public static MeetingService sessionApi;
    public static PaymentApi paymentApi;
    public static AttendanceApi attendanceApi;

    /**
     * Set on the first getRetrofit from the saved token, or replaced by reinitialize; getRetrofit
     * never replaces one that is already set.
     */
    public static OkHttpClient httpClient;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        GSON = gsonBuilder.create();

        connectivityInterceptor = new ConnectivityInterceptor();

        loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    }

    /**
     * Creates the shared builder on the first call and returns the same instance afterwards.
     * MainApplication.instance must already be set, because the token is read through its
     * application context.
     */
    public static Retrofit.Builder getRetrofit() {
        if (retrofit == null) {
            if (httpClient == null) {
                httpClient = createHttpClient(SessionManager.createPreferences(MainApplication.instance.getApplicationContext()).getToken());
            }

            Retrofit.Builder builder = new Retrofit.Builder();

            // Converter factories are tried in list order, so the scalars converter gets first
            // pick and the GSON-based converter handles the rest.
            ScalarsConverterFactory converterFactory = ScalarsConverterFactory.create();
            builder.addConverterFactory(converterFactory);

            Gson gson = GSON;
            if (gson == null) {
                throw new NullPointerException("gson == null");
            }

            builder.addConverterFactory(GsonConverterFactory.create(gson));

            OkHttpClient httpClient2 = httpClient;
            Objects.requireNonNull(httpClient2, "client == null");
            builder.client(httpClient2);

            retrofit = builder;
        }

        return retrofit;
    }

    /**
     * Interceptors run in the order added: optional host rewrite, Authorization header, logging,
     * then the connectivity check. The token is fixed inside the AuthInterceptor, so a token
     * change needs a new client, which is what reinitialize builds.
     */
    public static OkHttpClient createHttpClient(String token) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        String host = System.getProperty(HOST_PROPERTY);
        if (host != null && !host.isEmpty()) {
            // HttpUrl.get throws IllegalArgumentException for a malformed value, so a bad property
            // makes client creation fail. Only the scheme, host and port are copied: a request for
            // .../api/calendar/holiday keeps the path /api/calendar/holiday and is sent to the
            // configured host instead. A value without a port gets the scheme's default port from
            // HttpUrl.
            HttpUrl hostUrl = HttpUrl.get(host);
            httpClientBuilder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                    .scheme(hostUrl.scheme()).host(hostUrl.host()).port(hostUrl.port()).build()).build()));




        }

        // Mode 0 lets a request skip the Authorization header by carrying requireAuth: false.
        httpClientBuilder.addInterceptor(new AuthInterceptor(token, 0));

        httpClientBuilder.addInterceptor(loggingInterceptor);

        httpClientBuilder.addInterceptor(connectivityInterceptor);

        // With NONE, a 401 response goes back to the caller unchanged and OkHttp makes no retry
        // with new credentials.
        httpClientBuilder.authenticator(Authenticator.NONE);

        // Below API 26 the builder also trusts the bundled certificates. Newer versions skip it.
        if (Build.VERSION.SDK_INT < 26) {
            BundledCertificates.apply(httpClientBuilder);
        }

        return new OkHttpClient(httpClientBuilder);
    }

    /**
     * Each getter follows this pattern: make sure the builder exists, then on first use set the
     * base URL on the shared builder and build at once, so that URL is fixed into this proxy
     * before another getter changes it. Later calls return the cached proxy. AttendanceApi is
     * rooted at CALENDAR_URL.
     */
    public static AttendanceApi getAttendanceApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        Retrofit.Builder itemSectionBinding = retrofit;
        if (itemSectionBinding != null && attendanceApi == null) {
            itemSectionBinding.baseUrl(CALENDAR_URL);
            AttendanceApi attendanceApi2 = (AttendanceApi) itemSectionBinding.build().create(AttendanceApi.class);
            attendanceApi = attendanceApi2;
        }
        return attendanceApi;
    }

    public static MainService getUserApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        Retrofit.Builder itemSectionBinding = retrofit;
        if (itemSectionBinding != null && userApi == null) {
            // The user, payment, session and profile services use the bare /api/ root, so
            // PaymentApi's "payments/ledger", for example, becomes .../api/payments/ledger.
            itemSectionBinding.baseUrl("https://www.school-portal.example/api/");
            MainService mainService = (MainService) itemSectionBinding.build().create(MainService.class);
            userApi = mainService;
        }
        return userApi;
    }

    public static PaymentApi getPaymentApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        Retrofit.Builder itemSectionBinding = retrofit;
        if (itemSectionBinding != null && paymentApi == null) {
            itemSectionBinding.baseUrl("https://www.school-portal.example/api/");
            PaymentApi paymentApi2 = (PaymentApi) itemSectionBinding.build().create(PaymentApi.class);
            paymentApi = paymentApi2;
        }
        return paymentApi;
    }

    public static MeetingService getSessionApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        Retrofit.Builder itemSectionBinding = retrofit;
        if (itemSectionBinding != null && sessionApi == null) {
            itemSectionBinding.baseUrl("https://www.school-portal.example/api/");
            MeetingService sessionApi2 = (MeetingService) itemSectionBinding.build().create(MeetingService.class);
            sessionApi = sessionApi2;
        }
        return sessionApi;
    }

    public static MessageService getMessageApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        Retrofit.Builder itemSectionBinding = retrofit;
        if (itemSectionBinding != null && messageApi == null) {
            itemSectionBinding.baseUrl(MESSAGE_URL);
            MessageService messageService = (MessageService) itemSectionBinding.build().create(MessageService.class);
            messageApi = messageService;
        }
        return messageApi;
    }

    public static SchoolPostService getProfileApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        Retrofit.Builder itemSectionBinding = retrofit;
        if (itemSectionBinding != null && profileApi == null) {
            itemSectionBinding.baseUrl("https://www.school-portal.example/api/");
            SchoolPostService schoolPostService = (SchoolPostService) itemSectionBinding.build().create(SchoolPostService.class);
            profileApi = schoolPostService;
        }
        return profileApi;
    }

    public static SchoolSaleService getSalesApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        Retrofit.Builder itemSectionBinding = retrofit;
        if (itemSectionBinding != null && salesApi == null) {
            itemSectionBinding.baseUrl(SALES_URL);
            SchoolSaleService schoolSalesService = (SchoolSaleService) itemSectionBinding.build().create(SchoolSaleService.class);
            salesApi = schoolSalesService;
        }
        return salesApi;
    }

    public static SchoolUserService getSchoolApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        Retrofit.Builder itemSectionBinding = retrofit;
        if (itemSectionBinding != null && schoolApi == null) {
            itemSectionBinding.baseUrl(SCHOOL_URL);
            SchoolUserService schoolService = (SchoolUserService) itemSectionBinding.build().create(SchoolUserService.class);
            schoolApi = schoolService;
        }
        return schoolApi;
    }

    public static SchoolVehicleService getTransportApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        Retrofit.Builder itemSectionBinding = retrofit;
        if (itemSectionBinding != null && transportApi == null) {
            itemSectionBinding.baseUrl(TRANSPORT_URL);
            SchoolVehicleService schoolRoutesService = (SchoolVehicleService) itemSectionBinding.build().create(SchoolVehicleService.class);
            transportApi = schoolRoutesService;
        }
        return transportApi;
    }

    public static CourseService getStudyApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        Retrofit.Builder itemSectionBinding = retrofit;
        if (itemSectionBinding != null && studyApi == null) {
            itemSectionBinding.baseUrl(STUDY_URL);
            CourseService courseService = (CourseService) itemSectionBinding.build().create(CourseService.class);
            studyApi = courseService;
        }
        return studyApi;
    }

    public static TaskService getTasksApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        Retrofit.Builder itemSectionBinding = retrofit;
        if (itemSectionBinding != null && tasksApi == null) {
            itemSectionBinding.baseUrl(TASKS_URL);
            TaskService taskService = (TaskService) itemSectionBinding.build().create(TaskService.class);
            tasksApi = taskService;
        }
        return tasksApi;
    }

    public static TimetableService getTimetableApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        Retrofit.Builder itemSectionBinding = retrofit;
        if (itemSectionBinding != null && timetableApi == null) {
            itemSectionBinding.baseUrl(TIMETABLE_URL);
            TimetableService timetableService = (TimetableService) itemSectionBinding.build().create(TimetableService.class);
            timetableApi = timetableService;
        }
        return timetableApi;
    }

    /**
     * Rebuilds the client with the access token, or with the stored refresh_token when
     * useRefreshToken is true (an empty string if none is saved), then installs a fresh builder
     * with the same converter order as getRetrofit. Unlike getRetrofit, it always replaces
     * httpClient, even when one exists.
     */
    public static void reinitialize(Context context, boolean useRefreshToken) {
        String token;
        if (!useRefreshToken) {
            token = SessionManager.createPreferences(context).getToken();
        } else {
            token = ((SharedPreferences) SessionManager.createPreferences(context).sharedPreferences).getString("refresh_token", "");
        }

        httpClient = createHttpClient(token);

        Retrofit.Builder builder2 = new Retrofit.Builder();

        ScalarsConverterFactory converterFactory = ScalarsConverterFactory.create();
        builder2.addConverterFactory(converterFactory);

        Gson gson = GSON;
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }

        builder2.addConverterFactory(GsonConverterFactory.create(gson));

        OkHttpClient httpClient3 = httpClient;
        Objects.requireNonNull(httpClient3, "client == null");

        builder2.client(httpClient3);

        // All twelve cached services are cleared here; a proxy that stayed cached would keep
        // sending the old token through the old client.
        retrofit = builder2;
        userApi = null;
        messageApi = null;
        sessionApi = null;
        studyApi = null;
        schoolApi = null;
        tasksApi = null;
        timetableApi = null;
        paymentApi = null;
        attendanceApi = null;
        profileApi = null;
        transportApi = null;
        salesApi = null;
    }
}
