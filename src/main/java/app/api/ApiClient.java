package app.api;

import app.media.ItemSectionBinding;
import app.ui.SessionManager;

import android.content.Context;
import android.os.Build;

import com.app.iblib.MainApplication;

import java.util.ArrayList;
import java.util.Objects;

import zd.C_2;
import zd.D_2;

/**
 * Process-wide holder of one HTTP client, one shared builder and one cached instance per service
 * interface. Everything is static, so a token change reaches the services only through
 * reinitialize.
 */
public abstract class ApiClient {
    public static final ConnectivityInterceptor connectivityInterceptor;
    public static final Od.a_2 loggingInterceptor;
    /**
     * Every base ends with a slash, so relative service paths are appended to it instead of
     * replacing its last segment.
     */
    public static final String MESSAGE_URL = "https://www.school-portal.example/api/message/";
    public static final String STUDY_URL = "https://www.school-portal.example/api/study/";
    public static final String SCHOOL_URL = "https://www.school-portal.example/api/school/";
    public static final String TASKS_URL = "https://www.school-portal.example/api/tasks/";
    public static final String TIMETABLE_URL = "https://www.school-portal.example/api/timetable/";
    public static final String CALENDAR_URL = "https://www.school-portal.example/api/calendar/";
    public static final String TRANSPORT_URL = "https://www.school-portal.example/api/transport/";
    public static final String SALES_URL = "https://www.school-portal.example/api/sales/";
    public static final com.google.gson.j_2 GSON;
    public static ItemSectionBinding retrofit;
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

    public static D_2 httpClient;

    static {
        com.google.gson.k_2 gsonBuilder = new com.google.gson.k_2();
        gsonBuilder.k = 1;
        GSON = gsonBuilder.a();

        connectivityInterceptor = new ConnectivityInterceptor();

        loggingInterceptor = new Od.a_2();
        loggingInterceptor.a = 1;
        loggingInterceptor.a = 4;
    }

    /**
     * Builds the shared builder on first use. An httpClient that is already set, for example by
     * reinitialize, is reused. Otherwise one is made from the stored session token.
     */
    public static ItemSectionBinding getRetrofit() {
        if (retrofit == null) {
            if (httpClient == null) {
                httpClient = createHttpClient(SessionManager.createPreferences(MainApplication.instance.getApplicationContext()).getToken());
            }

            ItemSectionBinding builder = new ItemSectionBinding(20);

            // Converter factories are tried in list order, so Wd.b_2 gets first pick and the
            // GSON-based converter handles the rest.
            Wd.b_2 converterFactory = new Wd.b_2(2);
            ArrayList arrayList = (ArrayList) builder.converterFactories;
            arrayList.add(converterFactory);

            com.google.gson.j_2 gson = GSON;
            if (gson == null) {
                throw new NullPointerException("gson == null");
            }

            arrayList.add(new Xd.a_2(gson));

            D_2 httpClient2 = httpClient;
            Objects.requireNonNull(httpClient2, "client == null");
            builder.client = httpClient2;

            // The builder itself is cached, not a built instance. Each getter sets its own base on
            // it before calling build.
            retrofit = builder;
        }

        return retrofit;
    }

    /**
     * Interceptors run in the order they are added. The token is attached first so the logging
     * interceptor sees it, and the connectivity check runs last.
     */
    public static D_2 createHttpClient(String token) {
        C_2 httpClientBuilder = new C_2();

        httpClientBuilder.a(new AuthInterceptor(token, 0));

        httpClientBuilder.a(loggingInterceptor);

        httpClientBuilder.a(connectivityInterceptor);

        httpClientBuilder.g = new B9.e_2(5);

        // Below API 26 the builder gets extra setup from c_2.A. Newer versions skip it.
        if (Build.VERSION.SDK_INT < 26) {
            com.facebook.imagepipeline.nativecode.c_2.A(httpClientBuilder);
        }

        return new D_2(httpClientBuilder);
    }

    /**
     * Creates the service once. Later calls return the cached instance until reinitialize clears
     * it.
     */
    public static AttendanceApi getAttendanceApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        ItemSectionBinding itemSectionBinding = retrofit;
        if (itemSectionBinding != null && attendanceApi == null) {
            // The base must be set right before build because the builder is shared, and the last
            // getter's base stays on it.
            itemSectionBinding.baseUrl(CALENDAR_URL);
            AttendanceApi attendanceApi2 = (AttendanceApi) itemSectionBinding.build().j(AttendanceApi.class);
            attendanceApi = attendanceApi2;
        }
        return attendanceApi;
    }

    public static MainService getUserApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        ItemSectionBinding itemSectionBinding = retrofit;
        if (itemSectionBinding != null && userApi == null) {
            // The user, payment, session and profile services share the root api base, which has
            // no module segment.
            itemSectionBinding.baseUrl("https://www.school-portal.example/api/");
            MainService mainService = (MainService) itemSectionBinding.build().j(MainService.class);
            userApi = mainService;
        }
        return userApi;
    }

    public static PaymentApi getPaymentApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        ItemSectionBinding itemSectionBinding = retrofit;
        if (itemSectionBinding != null && paymentApi == null) {
            itemSectionBinding.baseUrl("https://www.school-portal.example/api/");
            PaymentApi paymentApi2 = (PaymentApi) itemSectionBinding.build().j(PaymentApi.class);
            paymentApi = paymentApi2;
        }
        return paymentApi;
    }

    public static MeetingService getSessionApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        ItemSectionBinding itemSectionBinding = retrofit;
        if (itemSectionBinding != null && sessionApi == null) {
            itemSectionBinding.baseUrl("https://www.school-portal.example/api/");
            MeetingService sessionApi2 = (MeetingService) itemSectionBinding.build().j(MeetingService.class);
            sessionApi = sessionApi2;
        }
        return sessionApi;
    }

    public static MessageService getMessageApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        ItemSectionBinding itemSectionBinding = retrofit;
        if (itemSectionBinding != null && messageApi == null) {
            itemSectionBinding.baseUrl(MESSAGE_URL);
            MessageService messageService = (MessageService) itemSectionBinding.build().j(MessageService.class);
            messageApi = messageService;
        }
        return messageApi;
    }

    public static SchoolPostService getProfileApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        ItemSectionBinding itemSectionBinding = retrofit;
        if (itemSectionBinding != null && profileApi == null) {
            itemSectionBinding.baseUrl("https://www.school-portal.example/api/");
            SchoolPostService schoolPostService = (SchoolPostService) itemSectionBinding.build().j(SchoolPostService.class);
            profileApi = schoolPostService;
        }
        return profileApi;
    }

    public static SchoolSaleService getSalesApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        ItemSectionBinding itemSectionBinding = retrofit;
        if (itemSectionBinding != null && salesApi == null) {
            itemSectionBinding.baseUrl(SALES_URL);
            SchoolSaleService schoolSalesService = (SchoolSaleService) itemSectionBinding.build().j(SchoolSaleService.class);
            salesApi = schoolSalesService;
        }
        return salesApi;
    }

    public static SchoolUserService getSchoolApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        ItemSectionBinding itemSectionBinding = retrofit;
        if (itemSectionBinding != null && schoolApi == null) {
            itemSectionBinding.baseUrl(SCHOOL_URL);
            SchoolUserService schoolService = (SchoolUserService) itemSectionBinding.build().j(SchoolUserService.class);
            schoolApi = schoolService;
        }
        return schoolApi;
    }

    public static SchoolVehicleService getTransportApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        ItemSectionBinding itemSectionBinding = retrofit;
        if (itemSectionBinding != null && transportApi == null) {
            itemSectionBinding.baseUrl(TRANSPORT_URL);
            SchoolVehicleService schoolRoutesService = (SchoolVehicleService) itemSectionBinding.build().j(SchoolVehicleService.class);
            transportApi = schoolRoutesService;
        }
        return transportApi;
    }

    public static CourseService getStudyApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        ItemSectionBinding itemSectionBinding = retrofit;
        if (itemSectionBinding != null && studyApi == null) {
            itemSectionBinding.baseUrl(STUDY_URL);
            CourseService courseService = (CourseService) itemSectionBinding.build().j(CourseService.class);
            studyApi = courseService;
        }
        return studyApi;
    }

    public static TaskService getTasksApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        ItemSectionBinding itemSectionBinding = retrofit;
        if (itemSectionBinding != null && tasksApi == null) {
            itemSectionBinding.baseUrl(TASKS_URL);
            TaskService taskService = (TaskService) itemSectionBinding.build().j(TaskService.class);
            tasksApi = taskService;
        }
        return tasksApi;
    }

    public static TimetableService getTimetableApi() {
        if (retrofit == null) {
            retrofit = getRetrofit();
        }
        ItemSectionBinding itemSectionBinding = retrofit;
        if (itemSectionBinding != null && timetableApi == null) {
            itemSectionBinding.baseUrl(TIMETABLE_URL);
            TimetableService timetableService = (TimetableService) itemSectionBinding.build().j(TimetableService.class);
            timetableApi = timetableService;
        }
        return timetableApi;
    }

    /**
     * Replaces the client and builder with ones using the new token, then clears every cached
     * service so the next getter rebuilds it on this client. With useRefreshToken the
     * "refresh_token" preference is used, and if none is stored the token is an empty string.
     */
    public static void reinitialize(Context context, boolean useRefreshToken) {
        String token;
        if (!useRefreshToken) {
            token = SessionManager.createPreferences(context).getToken();
        } else {
            token = ((P1.b_2) SessionManager.createPreferences(context).sharedPreferences).getString("refresh_token", "");
        }

        // Assigned before the builder below so the builder picks up this client. getRetrofit also
        // reuses it later.
        httpClient = createHttpClient(token);

        ItemSectionBinding builder2 = new ItemSectionBinding(20);

        Wd.b_2 converterFactory = new Wd.b_2(2);
        ArrayList arrayList = (ArrayList) builder2.converterFactories;
        arrayList.add(converterFactory);

        com.google.gson.j_2 gson = GSON;
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }

        arrayList.add(new Xd.a_2(gson));

        D_2 httpClient3 = httpClient;
        Objects.requireNonNull(httpClient3, "client == null");

        builder2.client = httpClient3;

        retrofit = builder2;
        // All twelve service fields must be cleared here. A field left set would keep using the
        // previous client and its token.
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
