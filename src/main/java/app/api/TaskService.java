/*
 * Declares task calls: approvers and approval details for a task, one task by id, all tasks
 * filtered by status and assignedByMe, creation, approval submission and deletion.
 */
package app.api;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import retrofit2.Call;

import com.app.iblib.model.ModelDataResponse;
import com.app.iblib.model.ModelTask;
import com.app.iblib.model.ModelTaskApprovalDetails;
import com.app.iblib.model.ResponseModel;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public interface TaskService {
    @GET("approvers/{task_id}")
    Call<List<ModelDataResponse>> getTaskApprovers(@Path("task_id") String idTask);

    @GET("approval/{task_id}")
    Call<ModelTaskApprovalDetails> getTaskApprovalDetails(@Path("task_id") String idTask);

    /**
     * A bare {task_id} shares the path space with the fixed routes, so an id equal to "all"
     * requests the same URL as getAllTasks.
     */
    @GET("{task_id}")
    Call<ModelTask> getTask(@Path("task_id") String idTask);

    @GET("all")
    Call<ArrayList<ModelTask>> getAllTasks(@Query("status") String status, @Query("assignedByMe") String assignedByMe);

    @POST
    Call<ModelTask> createTask(@Url String taskId, @Body ModelTask task);

    @POST("approval")
    Call<ResponseModel> submitApproval(@Body JsonObject approvalInformation);

    @DELETE("{task_id}")
    Call<ResponseModel> deleteTask(@Path("task_id") String idTask);
}
