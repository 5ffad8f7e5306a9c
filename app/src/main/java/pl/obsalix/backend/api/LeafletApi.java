/*
 * A Retrofit interface whose getLeaflets builds a GET call to the relative path leaflets and sends
 * limit as a query parameter.
 */
package pl.obsalix.backend.api;

import pl.obsalix.backend.api.pojo.ReleasableList;
import pl.obsalix.backend.api.pojo.shopping.paper.AShoppingGarreLix;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LeafletApi {
    @GET("leaflets")
    Call<ReleasableList<AShoppingGarreLix>> getLeaflets(@Query("limit") int limit);
}
