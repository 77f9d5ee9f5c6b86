/*
 * Relays Google Play billing actions and server-side purchase validation to a BillingRepository
 * and turns their results into state the UI can observe. Store calls such as buying and product
 * queries go straight through, and their outcomes come back as billing events that three eagerly
 * shared flows hand to observers. Each server call returns a flow of NetworkResponse values that
 * one method maps onto its own LiveData, and in one case also onto a StateFlow, as
 * BaseListUiState. Product details are saved, read and cleared through BillingApi, and writes are
 * launched in viewModelScope so they are cancelled with the view model.
 */
package com.lanrotia.lanrotia.billing

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.lanrotia.lanrotia.data.repository.NetworkResponse
import com.lanrotia.lanrotia.data.repository.billing.BillingRepository
import com.lanrotia.lanrotia.data.requests.BuyValidationRequest
import com.lanrotia.lanrotia.data.response.PackagesResponse
import com.lanrotia.lanrotia.data.response.payment.PaymentResponse
import com.lanrotia.lanrotia.ui.base.BaseListUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class BillingViewModel(
    private val billingRepository: BillingRepository,
    private val billingDataStore: BillingApi
) : ViewModel() {
    /**
     * billingEvent() is called separately for each of the three properties, so each shareIn
     * collects its own returned flow. SharingStarted.Eagerly starts that collection at
     * construction and keeps it until viewModelScope is cancelled. With the default replay of 0, a
     * collector that subscribes late misses earlier events, and distinctUntilChanged drops an
     * event equal to the one just before it.
     */
    val billingEvent = billingRepository.billingEvent().shareIn(viewModelScope, started = SharingStarted.Eagerly).distinctUntilChanged()

    /**
     * Built exactly as billingEvent, with its own eager upstream collection and the same duplicate
     * filtering.
     */
    val billingPurchasedEvent = billingRepository.billingEvent().shareIn(viewModelScope, started = SharingStarted.Eagerly).distinctUntilChanged()

    val billingFragmentEvent = billingRepository.billingEvent().shareIn(viewModelScope, started = SharingStarted.Eagerly).distinctUntilChanged()

    /**
     * Starts as null so collectors can tell that no response has been set yet. Only
     * updateBillingResponse writes it, and the StateFlow ignores a value equal to the current one.
     */
    private val _billingResponseFlow = MutableStateFlow<BillingResponseState?>(null)
    val billingResponseFlow: StateFlow<BillingResponseState?> = _billingResponseFlow

    private val _restProduct = MutableLiveData<BaseListUiState<PackagesResponse>>()

    val restProduct: LiveData<BaseListUiState<PackagesResponse>>
        get() = _restProduct

    private val _purchaseValidation = MutableLiveData<BaseListUiState<PaymentResponse>>()

    val purchaseValidation: LiveData<BaseListUiState<PaymentResponse>>
        get() = _purchaseValidation

    /**
     * Unlike the LiveData fields, this starts as Loading instead of having no value. Only
     * purchaseBaseValidation writes it.
     */
    private val _purchaseValidationFlow = MutableStateFlow<BaseListUiState<PaymentResponse>>(BaseListUiState.Loading)

    val purchaseValidationFlow: StateFlow<BaseListUiState<PaymentResponse>>
        get() = _purchaseValidationFlow

    private val _purchaseBaseValidation = MutableLiveData<BaseListUiState<PaymentResponse>>()

    val purchaseBaseValidation: LiveData<BaseListUiState<PaymentResponse>>
        get() = _purchaseBaseValidation

    private val _purchaseHistoryValidation = MutableLiveData<BaseListUiState<PaymentResponse>>()

    val purchaseHistoryValidation: LiveData<BaseListUiState<PaymentResponse>>
        get() = _purchaseHistoryValidation

    private val _purchaseStreamValidation = MutableLiveData<BaseListUiState<PaymentResponse>>()

    val purchaseStreamValidation: LiveData<BaseListUiState<PaymentResponse>>
        get() = _purchaseStreamValidation

    fun updateBillingResponse(state: BillingResponseState){
        _billingResponseFlow.value = state
    }

    fun buyProduct(activity: Activity, productDetails: ProductDetails){
        billingRepository.buyProduct(activity, productDetails)
    }

    fun buySingleProduct(activity: Activity, productDetails: String){
        billingRepository.buySingleProduct(activity, productDetails)
    }

    fun buySingleSubsProduct(activity: Activity, productDetails: String){
        billingRepository.buySingleSubsProduct(activity, productDetails)
    }

    fun getAllProductInfo(productIds: List<String>){
        billingRepository.getAllProduct(productIds)
    }

    fun getSingleProductInfo(productIds: List<String>){
        billingRepository.getSingleProduct(productIds)
    }

    fun getSubsProductInfo(productIds: List<String>){
        billingRepository.getSubsProductInfo(productIds)
    }

    /**
     * Suspends until the repository answers for one subscription id and passes its nullable result
     * through unchanged.
     */
    suspend fun getSubsProductDetail(productIds: String): ProductDetails? {
        return billingRepository.getSubsProductDetail(productIds)
    }

    suspend fun getSingleProductDetail(productIds: String): ProductDetails? {
        return billingRepository.getSingleProductDetail(productIds)
    }

    fun getSingleProductInfoWithTag(productIds: List<String>, tag: String){
        billingRepository.getSingleProductWithTag(productIds, tag)
    }

    /**
     * The launched coroutine only calls launchIn, which starts the collection as a separate job in
     * viewModelScope and returns. Each call adds another collection, and every active collection
     * posts into restProduct.
     */
    fun getProductFromApi(lang: String){
        viewModelScope.launch {
            billingRepository.getAllProductFromRest(lang)
                .onEach { response ->
                    when (response) {
                        is NetworkResponse.Error -> {
                            // If the error has no exception, null is posted, so observers of
                            // restProduct must accept a null state.
                            _restProduct.postValue(response.exception?.let {
                                BaseListUiState.Error(
                                    it
                                )
                            })
                        }

                        NetworkResponse.Loading -> {
                            _restProduct.postValue(BaseListUiState.Loading)
                        }

                        is NetworkResponse.Success -> {
                            // These subscription packages are left out of the list shown from the server
                            response.result?.body = response.result?.body?.filter {
                                // The result is a new ArrayList holding the packages that remain.
                                // For a body with these three ids plus two others, two entries
                                // remain; a null body stays null.
                                it.productId != "com.lanrotia.app.google.subw1" &&
                                        it.productId != "com.lanrotia.app.google.subw2" &&
                                        it.productId != "com.lanrotia.app.google.subm1"
                            }?.let { ArrayList(it) }

                            // A Success whose result is null posts null rather than an empty
                            // Success.
                            _restProduct.postValue(response.result?.let { BaseListUiState.Success(it) })
                        }
                    }
                }.launchIn(viewModelScope)
        }

    }

    /**
     * Errors are posted only when withoutError is exactly false. Both true and null skip them, so
     * purchaseValidation keeps its last posted state, typically Loading.
     */
    fun purchaseValidation(buyValidationRequest: BuyValidationRequest, withoutError: Boolean? = false){
        viewModelScope.launch {
            billingRepository.purchaseValidation(buyValidationRequest)
                .onEach { response ->
                    when (response) {
                        is NetworkResponse.Error -> {
                            // A null withoutError fails this check, so a call passing null behaves
                            // like one passing true.
                            if (withoutError == false){
                                _purchaseValidation.postValue(response.exception?.let {
                                    BaseListUiState.Error(
                                        it
                                    )
                                })
                            }
                        }

                        NetworkResponse.Loading -> {
                            _purchaseValidation.postValue(BaseListUiState.Loading)
                        }

                        is NetworkResponse.Success -> {
                            _purchaseValidation.postValue(response.result?.let { BaseListUiState.Success(it) })
                        }
                    }
                }.launchIn(viewModelScope)
        }

    }

    /**
     * Each response updates both purchaseBaseValidation and purchaseValidationFlow. The StateFlow
     * is assigned at once and receives Error or Success even when the exception or result is null.
     * The LiveData is updated later on the main thread through postValue and receives null in
     * those cases.
     */
    fun purchaseBaseValidation(buyValidationRequest: BuyValidationRequest){
        viewModelScope.launch {
            billingRepository.purchaseValidation(buyValidationRequest)
                .onEach { response ->
                    when (response) {
                        is NetworkResponse.Error -> {
                            _purchaseBaseValidation.postValue(response.exception?.let {
                                BaseListUiState.Error(
                                    it
                                )
                            })
                            // Setting the StateFlow here lets coroutine collectors see the error
                            // without waiting for the LiveData post.
                            _purchaseValidationFlow.value = BaseListUiState.Error(response.exception)
                        }

                        NetworkResponse.Loading -> {
                            _purchaseBaseValidation.postValue(BaseListUiState.Loading)
                            _purchaseValidationFlow.value = BaseListUiState.Loading

                        }

                        is NetworkResponse.Success -> {
                            _purchaseValidationFlow.value = BaseListUiState.Success(response.result)
                            _purchaseBaseValidation.postValue(response.result?.let { BaseListUiState.Success(it) })

                        }
                    }
                }.launchIn(viewModelScope)
        }

    }

    /**
     * Uses the same repository call and mapping as purchaseValidation, but always posts errors and
     * writes to its own LiveData. Because of that, a history check never overwrites the other
     * validation states.
     */
    fun purchaseHistoryValidation(buyValidationRequest: BuyValidationRequest){
        viewModelScope.launch {
            billingRepository.purchaseValidation(buyValidationRequest)
                .onEach { response ->
                    when (response) {
                        is NetworkResponse.Error -> {
                            _purchaseHistoryValidation.postValue(response.exception?.let {
                                BaseListUiState.Error(
                                    it
                                )
                            })
                        }

                        NetworkResponse.Loading -> {
                            _purchaseHistoryValidation.postValue(BaseListUiState.Loading)
                        }

                        is NetworkResponse.Success -> {
                            _purchaseHistoryValidation.postValue(response.result?.let { BaseListUiState.Success(it) })
                        }
                    }
                }.launchIn(viewModelScope)
        }

    }

    /**
     * The save runs in a launched coroutine that is not awaited. A getData collection started
     * right after this call may not include these details yet.
     */
    fun saveData(productDetails: List<ProductDetails>) {
        viewModelScope.launch {
            billingDataStore.saveProductInfo(productDetails)
        }
    }

    /**
     * Returns the store's flow without collecting it. The caller chooses the scope, and the
     * element is nullable as BillingApi defines it.
     */
    fun getData(): Flow<List<ProductDetails>?> = billingDataStore.getProductInfo()

    /**
     * Like saveData, the clear is launched and not awaited, and it is cancelled if the view model
     * is cleared first.
     */
    fun clearData(){
        viewModelScope.launch {
            billingDataStore.clearInfo()
        }
    }
}
