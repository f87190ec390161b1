/*
 * Declares the backend's HTTP endpoints as Retrofit suspend functions, covering the server check
 * and login, user config, dashboards, reports, master data, products, inventory and sales. Each
 * returns a Retrofit Response wrapper, so HTTP error codes come back as values with a null body
 * rather than as exceptions, while connection failures still throw. Relative paths resolve against
 * the Retrofit base URL, and when this service is created from the Retrofit built by ApiClient,
 * every call also carries that client's Accept and credential headers. A nullable query parameter
 * left null is dropped from the URL, and that is how the many optional filters are switched off.
 */
package com.welmerio.monitor_ing.network

import com.welmerio.monitor_ing.model.BulkConfigRequest
import com.welmerio.monitor_ing.model.ChangePasswordRequest
import com.welmerio.monitor_ing.model.ChangePasswordResponse
import com.welmerio.monitor_ing.model.ChartResponse
import com.welmerio.monitor_ing.model.CompanyResponse
import com.welmerio.monitor_ing.model.DashboardSalesResponse
import com.welmerio.monitor_ing.model.DashboardSummaryResponse
import com.welmerio.monitor_ing.model.GudangDashboardResponse
import com.welmerio.monitor_ing.model.KasirDashboardResponse
import com.welmerio.monitor_ing.model.LoginRequest
import com.welmerio.monitor_ing.model.LoginResponse
import com.welmerio.monitor_ing.model.RankingResponse
import com.welmerio.monitor_ing.model.SalesDashboardResponse
import com.welmerio.monitor_ing.model.SalesmanRankResponse
import com.welmerio.monitor_ing.model.SalesmanResponse
import com.welmerio.monitor_ing.model.SectionConfigResponse
import com.welmerio.monitor_ing.model.SummaryResponse
import com.welmerio.monitor_ing.model.UserConfigResponse
import com.welmerio.monitor_ing.model.UserDataResponse
import com.welmerio.monitor_ing.model.UserRequest
import com.welmerio.monitor_ing.models.BaseTransactionResponse
import com.welmerio.monitor_ing.models.OrderDetailResponse
import com.welmerio.monitor_ing.models.OrderHistoryResponse
import com.welmerio.monitor_ing.models.SalesOrderListResponse
import com.welmerio.monitor_ing.models.SalesOrderRequest
import com.welmerio.monitor_ing.models.SalesResponse
import com.welmerio.monitor_ing.models.StoreReturnRequest
import com.welmerio.monitor_ing.models.StoreSaleRequest

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import unnamed.AddCustomerRequest
import unnamed.AddCustomerResponse
import unnamed.AdjustReportResponse
import unnamed.AdjustmentRequest
import unnamed.AdjustmentResponse
import unnamed.CustomerGroupResponse
import unnamed.CustomerResponse
import unnamed.DepartementResponse
import unnamed.DivisionResponse
import unnamed.GenericResponse
import unnamed.InOutReportResponse
import unnamed.LowStockResponse
import unnamed.MovingHistoryResponse
import unnamed.MovingRequest
import unnamed.MovingResponse
import unnamed.PaymentReportResponse
import unnamed.PaymentTypeResponse
import unnamed.ProductBrandResponse
import unnamed.ProductDetailResponse
import unnamed.ProductGroupResponse
import unnamed.ProductNoStockResponse
import unnamed.ProductResponse
import unnamed.ServerCheckRequest
import unnamed.ServerCheckResponse
import unnamed.StockHistoryResponse
import unnamed.StockReportResponse
import unnamed.TopProductResponse

interface ApiService {
    @POST("server/check")
    suspend fun checkServer(
        @Body request: ServerCheckRequest
    ): Response<ServerCheckResponse>

    @POST("login")
    suspend fun loginUser(@Body request: LoginRequest): Response<LoginResponse>

    @POST("users/change-password")
    suspend fun updatePassword(
        @Body request: ChangePasswordRequest
    ): Response<ChangePasswordResponse>

    /**
     * Reading config is a GET that takes userid and section as query strings, while updateConfig
     * posts one BulkConfigRequest to the same path, so the HTTP method alone selects read or
     * write.
     */
    @GET("users/config")
    suspend fun getUserConfig(
        @Query("userid") userid: String,
        @Query("section") section: String
    ): Response<com.welmerio.monitor_ing.model.UserConfigResponse>

    @POST("users/config")
    suspend fun updateConfig(@Body request: BulkConfigRequest): Response<GenericResponse>

    @GET("dashboard/owner-summary")
    suspend fun getAdminSummary(): Response<SummaryResponse>

    @GET("dashboard/chart")
    suspend fun getRevenueChart(): Response<com.welmerio.monitor_ing.model.ChartResponse>

    /**
     * Top salesmen and top service doers both parse into RankingResponse, and period is passed
     * through unchanged.
     */
    @GET("dashboard/top-salesmen")
    suspend fun getTopSalesmen(@Query("period") period: String): Response<RankingResponse>

    @GET("dashboard/top-service-doers")
    suspend fun getTopServices(@Query("period") period: String): Response<RankingResponse>

    @GET("dashboard/gudang")
    suspend fun getGudangDashboard(): Response<GudangDashboardResponse>

    /**
     * The username goes out under the query key usercreate, the same key getPaymentSummary uses
     * for its optional userCreate filter.
     */
    @GET("dashboard/kasir-today")
    suspend fun getKasirDashboard(
        @Query("usercreate") username: String
    ): Response<KasirDashboardResponse>

    /**
     * This name is overloaded by getSalesDashboard(salesmanId) at the end of the interface; this
     * no-argument form calls dashboard/sales-view and parses DashboardSalesResponse.
     */
    @GET("dashboard/sales-view")
    suspend fun getSalesDashboard(): Response<DashboardSalesResponse>

    @GET("dashboard")
    suspend fun getDashboardSummary(): Response<DashboardSummaryResponse>

    /**
     * A null limit leaves the parameter out entirely, so the page size is left to the server.
     */
    @GET("products/low-stock-alert")
    suspend fun getLowStockAlert(@Query("limit") limit: Int? = null): Response<LowStockResponse>

    /**
     * limit is a String while page is an Int, and both are sent as text. With no arguments, the
     * Kotlin defaults give products?limit=10&page=1, and passing null for either one drops that
     * key.
     */
    @GET("products")
    suspend fun getProducts(
        @Query("search") search: String? = null,

        @Query("departement") departement: String? = null,

        @Query("divisi") divisi: String? = null,

        @Query("limit") limit: String? = "10",
        @Query("page") page: Int? = 1
    ): Response<ProductResponse>

    /**
     * Unlike in getProducts, limit is non-null here, so it can be changed but never omitted.
     * supplierId, brandId and groupId are sent as supplier, brand and group.
     */
    @GET("products/no-stock")
    suspend fun getProductsNoStock(
        @Query("search") search: String? = null,

        @Query("supplier") supplierId: String? = null,

        @Query("brand") brandId: String? = null,

        @Query("group") groupId: String? = null,

        @Query("limit") limit: String = "10",
        @Query("page") page: Int? = 1
    ): Response<ProductNoStockResponse>

    /**
     * All five parameters are non-null and have no defaults, so every key is always sent and
     * callers must supply each filter explicitly.
     */
    @GET("report/stock")
    suspend fun getStockReport(
        @Query("productid") productid: String,
        @Query("group") group: String,
        @Query("departement") departement: String,
        @Query("supplier") supplier: String,
        @Query("page") page: Int
    ): Response<StockReportResponse>

    @GET("report/history")
    suspend fun getStockHistory(
        @Query("productid") productid: String,
        @Query("from_date") fromDate: String? = null,
        @Query("to_date") toDate: String? = null
    ): Response<StockHistoryResponse>

    /**
     * start_date and end_date are required, while usercreate and division are added only when they
     * are non-null.
     */
    @GET("report/payment-summary")
    suspend fun getPaymentSummary(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
        @Query("usercreate") userCreate: String? = null,
        @Query("division") division: String? = null
    ): Response<PaymentReportResponse>

    @GET("report/in-out")
    suspend fun getInOutReport(
        @Query("from_date") fromDate: String? = null,
        @Query("to_date") toDate: String? = null
    ): Response<InOutReportResponse>

    /**
     * The division filter key here is spelled "devisi". getAdjustReport uses "division" instead.
     */
    @GET("report/transfer")
    suspend fun getMovingHistory(
        @Query("from_date") fromDate: String?,
        @Query("to_date") toDate: String?,
        @Query("devisi") devisi: String?
    ): Response<MovingHistoryResponse>

    /**
     * Every filter is optional, so a call with all defaults requests a bare report/adjust.
     */
    @GET("report/adjust")
    suspend fun getAdjustReport(
        @Query("from_date") from_date: String? = null,
        @Query("to_date") to_date: String? = null,
        @Query("division") division: String? = null,
        @Query("departement") departement: String? = null
    ): Response<AdjustReportResponse>

    @GET("master/product-groups")
    suspend fun getProductGroups(): Response<ProductGroupResponse>

    /**
     * Accounts, units and factories reuse ProductGroupResponse, and tax types, suppliers and
     * authors below reuse ProductBrandResponse, so those lists are read through the same fields as
     * product groups and brands.
     */
    @GET("master/accounts")
    suspend fun getAccounts(): Response<ProductGroupResponse>

    @GET("master/units")
    suspend fun getUnits(): Response<ProductGroupResponse>

    @GET("master/factories")
    suspend fun getFactories(): Response<ProductGroupResponse>

    @GET("master/product-brands")
    suspend fun getProductBrands(): Response<ProductBrandResponse>

    @GET("master/tax-types")
    suspend fun getTaxtipes(): Response<ProductBrandResponse>

    @GET("master/suppliers")
    suspend fun getSuppliers(): Response<ProductBrandResponse>

    @GET("master/authors")
    suspend fun getAuthors(): Response<ProductBrandResponse>

    @GET("master/salesman")
    suspend fun getSalesman(): Response<SalesmanResponse>

    @GET("master/divisions")
    suspend fun getDivisions(): Response<DivisionResponse>

    /**
     * division_id has no default, so callers must pass it explicitly; passing null requests
     * departments without that filter.
     */
    @GET("master/departments")
    suspend fun getDepartements(@Query("division_id") divisionId: String?): Response<DepartementResponse>

    @GET("master/company")
    suspend fun getCompany(): Response<CompanyResponse>

    @GET("master/payment-types")
    suspend fun getPaymentTypes(): Response<PaymentTypeResponse>

    /**
     * query is non-null, so the key is always sent; getCustomers also sends customergroup_id, but
     * only when it is non-null.
     */
    @GET("master/customer-groups")
    suspend fun getCustomerGroups(
        @Query("query") query: String
    ): Response<CustomerGroupResponse>

    @GET("master/customers")
    suspend fun getCustomers(
        @Query("query") query: String,
        @Query("customergroup_id") groupId: String? = null
    ): Response<CustomerResponse>

    /**
     * The id is percent-encoded into the path, unlike getSalesDetail, which inserts its id as
     * already encoded.
     */
    @GET("products/{id}")
    suspend fun getProductDetail(
        @Path("id") productId: String
    ): Response<ProductDetailResponse>

    @POST("customers")
    suspend fun addCustomer(@Body request: AddCustomerRequest): Response<AddCustomerResponse>

    /**
     * Create and update both POST a MultipartBody, and the update differs only by the id path
     * segment, so the server tells the two apart by path.
     */
    @POST("products")
    suspend fun addProduct(
        @Body request: MultipartBody
    ): Response<GenericResponse>

    @POST("products/{id}")
    suspend fun updateProduct(
        @Path("id") id: String,
        @Body request: MultipartBody
    ): Response<GenericResponse>

    @POST("users")
    suspend fun addUser(@Body request: UserRequest): Response<GenericResponse>

    @GET("users")
    suspend fun getUsers(): Response<UserDataResponse>

    @GET("master/user-config-rules")
    suspend fun getConfigRules(): Response<SectionConfigResponse>

    /**
     * This shares the sales/orders path with getSalesOrders but parses into SalesResponse. The
     * customer is required and kind defaults to 0, so getPendingSalesOrders("C1") requests
     * sales/orders?customer_id=C1&kind=0.
     */
    @GET("sales/orders")
    suspend fun getPendingSalesOrders(
        @Query("customer_id") customerId: String,
        @Query("kind") kind: Int = 0
    ): Response<SalesResponse>

    /**
     * salesId is percent-encoded, so an id of SO/001 becomes sales/orders/SO%2F001/detail. With
     * getSalesDetail's encoded path, the same id would instead split into sales/SO/001/detail.
     */
    @GET("sales/orders/{salesid}/detail")
    suspend fun getSalesOrderDetails(
        @Path("salesid") salesId: String
    ): Response<OrderDetailResponse>

    /**
     * Adjustment and initial stock both post AdjustmentRequest and parse AdjustmentResponse; only
     * the path tells the server which operation to apply.
     */
    @POST("inventory/adjust")
    suspend fun storeAdjustment(
        @Body request: AdjustmentRequest
    ): Response<AdjustmentResponse>

    @POST("inventory/move")
    suspend fun storeMoving(@Body request: MovingRequest): Response<MovingResponse>

    @POST("inventory/initial-stock")
    suspend fun storeInitialInventory(@Body request: AdjustmentRequest): Response<AdjustmentResponse>

    /**
     * Sale, return and sales order all parse into BaseTransactionResponse, so callers read one
     * result shape for all three transactions.
     */
    @POST("sales/store")
    suspend fun storeSale(@Body request: StoreSaleRequest): Response<BaseTransactionResponse>

    @POST("sales/return")
    suspend fun storeSalesReturn(@Body request: StoreReturnRequest): Response<BaseTransactionResponse>

    @POST("sales/order")
    suspend fun storeSalesOrder(
        @Body request: SalesOrderRequest
    ): Response<BaseTransactionResponse>

    // Endpoint Riwayat Penjualan
    @GET("sales/history")
    suspend fun getSalesHistory(
        // Filter Tanggal (Dari & Sampai)
        @Query("salesid") salesId: String? = null,
        @Query("search") search: String? = null,
        @Query("date_from") dateFrom: String? = null,
        @Query("date_to") dateTo: String? = null,

        // Filter Pelanggan
        @Query("customer_id") customerId: String? = null,

        // Filter Sales
        @Query("salesman_id") salesmanId: String? = null,

        // Filter Jenis Transaksi (Kind)
        @Query("kind") kind: Int? = null,

        // Filter Tipe Pembayaran
        @Query("payment_type") paymentType: Int? = null,

        @Query("per_page") perPage: Int? = null,
        @Query("page") page: Int? = null,
        @Query("salestype") salesType: Int? = null
    ): Response<OrderHistoryResponse>

    // Endpoint Detail Penjualan
    @GET("sales/{salesid}/detail")
    suspend fun getSalesDetail(
        @Path(value = "salesid", encoded = true)
        salesId: String
    ): Response<OrderDetailResponse>

    /**
     * With only page given, the request carries page and per_page=15 and drops the null filters.
     * It uses the same path as getPendingSalesOrders but parses SalesOrderListResponse.
     */
    @GET("sales/orders")
    suspend fun getSalesOrders(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int = 15,
        @Query("date_from") dateFrom: String? = null,
        @Query("date_to") dateTo: String? = null,
        @Query("search") search: String? = null,
        @Query("department_id") departmentId: String? = null,
        @Query("salesman_id") salesmanId: String? = null,
        @Query("kind") kind: Int? = null
    ): Response<SalesOrderListResponse>

    /**
     * dashboard/salesman and dashboard/salesman/yearly both parse into SalesmanRankResponse and
     * take no parameters.
     */
    @GET("dashboard/salesman")
    suspend fun getSalesmanRank(): Response<SalesmanRankResponse>

    @GET("dashboard/salesman/yearly")
    suspend fun getSalesmanYearlyRank(): Response<SalesmanRankResponse>

    /**
     * getTopProducts and getTopProductsGudang request the same path and query but parse the body
     * into different types, RankingResponse and TopProductResponse, so the method the caller picks
     * decides which fields are read.
     */
    @GET("dashboard/top-products")
    suspend fun getTopProducts(@Query("period") period: String): Response<RankingResponse>

    @GET("dashboard/top-products")
    suspend fun getTopProductsGudang(
        @Query("period") period: String
    ): Response<TopProductResponse>

    /**
     * This overloads the no-argument getSalesDashboard, and Kotlin picks between the two by
     * argument count: getSalesDashboard("S1") requests dashboard/salesman-monthly?salesman_id=S1
     * and parses SalesDashboardResponse.
     */
    @GET("dashboard/salesman-monthly")
    suspend fun getSalesDashboard(
        @Query("salesman_id") salesmanId: String
    ): Response<SalesDashboardResponse>
}
