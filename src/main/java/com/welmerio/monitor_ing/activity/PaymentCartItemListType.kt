/*
 * Captures List<CartItem> as a runtime type for Gson to deserialize.
 */
package com.welmerio.monitor_ing.activity

import com.google.gson.reflect.TypeToken
import com.welmerio.monitor_ing.models.CartItem

class PaymentCartItemListType : TypeToken<List<CartItem>>()
