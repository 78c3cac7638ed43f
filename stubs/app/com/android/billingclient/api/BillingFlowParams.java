// Plain stand-in for Play Billing (com.android.billingclient), not rebuilt: answers unpaid, see README.
package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Play Billing's BillingFlowParams: the product (or SKU) a purchase is launched for. */
public class BillingFlowParams {
    final String productId;
    final String productType;

    private BillingFlowParams(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String productId;
        private String productType;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> productDetailsParamsList) {
            // Only the first entry's product id and type are kept, unlike Play Billing, which
            // keeps the whole list.
            ProductDetails productDetails = productDetailsParamsList.get(0).productDetails;
            productId = productDetails.getProductId();
            productType = productDetails.getProductType();
            return this;
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            productId = skuDetails.getSku();
            productType = skuDetails.getType();
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(productId, productType);
        }
    }

    public static class ProductDetailsParams {
        final ProductDetails productDetails;

        private ProductDetailsParams(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private ProductDetails productDetails;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            /**
             * The offer token is ignored in this stub, whereas Play Billing uses it to pick which
             * subscription offer is bought.
             */
            public Builder setOfferToken(String offerToken) {
                return this;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams(productDetails);
            }
        }
    }
}
