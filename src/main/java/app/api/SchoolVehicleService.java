/*
 * Declares two vehicle calls: the vehicle list, and one vehicle's details by id, which Retrofit
 * percent-encodes into the path.
 */
package app.api;

import retrofit2.http.GET;
import retrofit2.http.Path;

import retrofit2.Call;

import com.app.iblib.model.ModelSchoolVehicle;
import com.app.iblib.model.ModelSchoolVehicleDetails;

import java.util.List;

public interface SchoolVehicleService {
    @GET("vehicles")
    Call<List<ModelSchoolVehicle>> getVehicles();

    @GET("vehicles/{id}")
    Call<ModelSchoolVehicleDetails> getVehicleDetails(@Path("id") String id);
}
