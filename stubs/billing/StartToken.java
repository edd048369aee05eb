// Stand-in for Play Billing's QueryProductDetailsParams: the products (id and type) to look up.
package billing;

import java.util.ArrayList;
import java.util.List;

public final class StartToken {

    public final List<Product> products;

    StartToken(List<Product> products) {
        this.products = products;
    }

    public static final class Builder {

        private List<Product> products = new ArrayList<>();

        /**
         * Mixed product types are accepted here, unlike Play Billing, which rejects a list whose
         * products differ in type.
         */
        public Builder setProductList(List<Product> products) {
            this.products = new ArrayList<>(products);
            return this;
        }

        public StartToken build() {
            if (products.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            return new StartToken(products);
        }
    }

    public static final class Product {

        public final String productId;
        public final String productType;

        Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static final class Builder {

            public String productId;
            public String productType;

            public Product build() {
                if (productId == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                if (productType == null) {
                    throw new IllegalArgumentException("Product type must be provided.");
                }
                return new Product(productId, productType);
            }
        }
    }
}
