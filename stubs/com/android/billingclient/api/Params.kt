// Stand-in for Google Play Billing's request parameters: QueryPurchasesParams,
// QueryProductDetailsParams and BillingFlowParams, built as the library builds them.
package com.android.billingclient.api

class QueryPurchasesParams private constructor() {
    class Builder internal constructor() {
        /**
         * The product type is dropped in this stub, unlike the library, where it picks which kind
         * of purchases the query returns.
         */
        fun setProductType(productType: String) = this
        fun build() = QueryPurchasesParams()
    }

    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String) {
        class Builder internal constructor() {
            private var productId = ""
            fun setProductId(productId: String) = apply { this.productId = productId }
            /**
             * The product type is dropped here; the library keeps it with the product.
             */
            fun setProductType(productType: String) = this
            fun build() = Product(productId)
        }

        companion object { @JvmStatic fun newBuilder() = Builder() }
    }

    class Builder internal constructor() {
        private var productList = listOf<Product>()
        fun setProductList(productList: List<Product>) = apply { this.productList = productList }
        fun build() = QueryProductDetailsParams(productList)
    }

    companion object { @JvmStatic fun newBuilder() = Builder() }
}

/** The flow buys nothing, so what it is asked to buy is not kept. */
class BillingFlowParams private constructor() {
    class ProductDetailsParams private constructor() {
        class Builder internal constructor() {
            fun setProductDetails(productDetails: ProductDetails) = this
            fun setOfferToken(offerToken: String) = this
            fun build() = ProductDetailsParams()
        }

        companion object { @JvmStatic fun newBuilder() = Builder() }
    }

    class Builder internal constructor() {
        fun setProductDetailsParamsList(productDetailsParamsList: List<ProductDetailsParams>) = this
        fun build() = BillingFlowParams()
    }

    companion object { @JvmStatic fun newBuilder() = Builder() }
}
