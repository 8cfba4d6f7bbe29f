package app.api;

import Zd.a_2;
import Zd.b_2;
import Zd.f_2;
import Zd.o_2;
import Zd.s_2;
import Zd.t_2;

import com.app.iblib.model.ModelAbsence;
import com.app.iblib.model.ModelAbsenceList;
import com.app.iblib.model.ModelAttendanceSummary;
import com.app.iblib.model.ModelCalendarNew;
import com.app.iblib.model.ModelHoliday;
import com.app.iblib.model.ModelMarkAttendance;
import com.app.iblib.model.ModelStringArray;
import com.app.iblib.model.ModelWeekday;
import com.app.iblib.model.ResponseModel;

import java.util.ArrayList;
import java.util.List;

import Wd.d_2;

/**
 * Calendar endpoints. Every path is relative and resolves against CALENDAR_URL, which
 * ApiClient.getAttendanceApi sets before building this service.
 */
public interface AttendanceApi {
    /**
     * Uses the same path as getYearGroupStudents. The two are told apart only by the o_2 versus
     * f_2 annotation.
     */
    @o_2("yeargroup/students")
    d_2<ResponseModel> submitYearGroupStudents(@t_2("yearGroup") String yearGroup, @t_2("isSms") String isSms, @a_2 ModelStringArray studentIds);

    /**
     * Each {name} in a path is filled from the s_2 argument of the same name. The two must match
     * exactly.
     */
    @f_2("absence/{yearStr}")
    d_2<ModelAbsenceList> getAbsenceList(@s_2("yearStr") String yearStr);

    @f_2("attendance/summary/{dateStr}")
    d_2<ModelAttendanceSummary> getAttendanceSummary(@s_2("dateStr") String dateStr);

    @f_2("yeargroup/students")
    d_2<List<ModelMarkAttendance>> getYearGroupStudents(@t_2("yearGroup") String yearGroup, @t_2("date") String date);

    @f_2("attendance/{date}")
    d_2<ArrayList<ModelCalendarNew>> getAttendanceCalendar(@s_2("date") String date, @t_2("isMonthly") int isMonthly);

    @f_2("absence")
    d_2<ModelAbsence> getAbsence(@t_2("id") String studentId);

    @f_2("weekend/{yearStr}")
    d_2<ModelWeekday> getWeekend(@s_2("yearStr") String yearStr);

    @f_2("holiday")
    d_2<ModelHoliday> getHoliday(@t_2("id") String holidayId);

    @f_2("holidays/{yearStr}")
    d_2<List<ModelHoliday>> getHolidays(@s_2("yearStr") String yearStr);

    @o_2("absence")
    d_2<ResponseModel> saveAbsence(@a_2 ModelAbsence absence);

    @o_2("weekend")
    d_2<ResponseModel> saveWeekend(@a_2 ModelWeekday weekday);

    @o_2("holiday")
    d_2<ResponseModel> saveHoliday(@a_2 ModelHoliday holiday);

    @b_2("holiday/{holidayId}")
    d_2<ResponseModel> deleteHoliday(@s_2("holidayId") String holidayId);

    @b_2("absence/{absenceId}")
    d_2<ResponseModel> deleteAbsence(@s_2("absenceId") String absenceId);

}
