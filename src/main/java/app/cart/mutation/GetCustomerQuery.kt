/*
 * Defines a GraphQL query for Apollo Kotlin that fetches the customer's name, email, addresses and
 * reward point balance along with the saved payment tokens, and the typed classes its reply is
 * read into. The client sends the operation given by id() and document(). adapter() turns the JSON
 * reply into a Data2, whose customer branch nests Address, and RewardPoints to Balance to Money,
 * while its token branch holds a list of Item. Fragment selections arrive as a typename plus a
 * shared fragment object (CustomerAddressFragment, MoneyFragment), not as copied fields. Each
 * result class compares by field values, so two replies with the same content are equal.
 */
package app.cart.mutation

import app.cart.adapter.CustomerPaymentTokensAdapter
import app.cart3.CustomerAddressFragment
import app.checkout2.PaymentTokenKind
import app.checkout2.QueryType
import app.graphql.CustomerOperations
import app.productprice.MoneyFragment
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Takes no arguments, so every instance describes the same request; equals and hashCode below
 * reflect that.
 */
class GetCustomerQuery() : Query<GetCustomerQuery.Data2> {

    // Hash identifying this operation's document
    override fun id(): String {
        return "5054e35f3ef041ca59de18bb44cf7e9fe05c7e67f0a66b69b592c4dc4405e0db"
    }

    // GraphQL document of this operation
    override fun document(): String {
        // The three fragment definitions follow the query in the same string, and the spreads in
        // the query refer to them by name, so each spread needs its definition present here.
        return "query GetCustomer { customer { firstname lastname email addresses { __typename ...CustomerAddressFragment } reward_points { balance { money { __typename ...MoneyFragment } } } } customerPaymentTokens { items { details payment_method_code public_hash is_default hash type billing_address is_last_used last_used_timestamp } } }  fragment CustomerAddressRegionFragment on CustomerAddressRegion { region_id region_code region }  fragment CustomerAddressFragment on CustomerAddress { id firstname lastname city company country_code postcode region { __typename ...CustomerAddressRegionFragment } street telephone default_billing default_shipping }  fragment MoneyFragment on Money { value currency }"
    }

    override fun name(): String {
        return "GetCustomer"
    }

    override fun equals(other: Any?): Boolean {
        // Compares only the runtime class: with no variables, any two instances are
        // interchangeable, and the exact javaClass check means a subclass instance is never equal.
        return other != null && other.javaClass == GetCustomerQuery::class.java
    }

    override fun hashCode(): Int {
        // Hash of the KClass, identical for all instances, which keeps it consistent with the
        // class-only equals above.
        return GetCustomerQuery::class.hashCode()
    }

    /**
     * The operation declares no variables, so nothing is written to the variables JSON.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
    }

    override fun rootField(): CompiledField {
        // Root selection tree named data on the query type, with its child fields supplied by
        // CustomerOperations; it should describe the same fields that document() asks for.
        return CompiledField.Builder("data", QueryType.type).selections(CustomerOperations.customerOperations).build()
    }

    /**
     * CustomerPaymentTokensAdapter builds the whole Data2 here; the false argument makes
     * ObjectAdapter read straight from the JSON stream without buffering the object first.
     */
    override fun adapter(): ObjectAdapter<Data2> =
        ObjectAdapter(CustomerPaymentTokensAdapter, false)

    /**
     * Both branches are nullable, so a reply with either field null still parses into a Data2.
     */
    class Data2 (
        val customer: Customer?,
        val customerPaymentTokens: CustomerPaymentTokens?
    ) : Query.Data {

        override fun toString(): String {
            return "Data(customer=$customer, customerPaymentTokens=$customerPaymentTokens)"
        }

        override fun hashCode(): Int {
            var result = customer?.hashCode() ?: 0
            // Hashes customerPaymentTokens through its items list. CustomerPaymentTokens.hashCode
            // is 31 * 0 + items.hashCode(), so this gives the same number as hashing the object
            // and stays in line with equals. A null branch contributes 0.
            result = 31 * result + (customerPaymentTokens?.items?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data2) return false
            if (customer != other.customer) return false
            if (customerPaymentTokens != other.customerPaymentTokens) return false

            return true
        }
    }

    /**
     * All fields are nullable, and addresses may itself be null or hold null entries.
     */
    class Customer(
        val firstname: String?,
        val lastname: String?,
        val email: String?,
        val addresses: List<Address?>?,
        val rewardPoints: RewardPoints?
    ) {

        override fun toString(): String {
            return "Customer(firstname=$firstname, lastname=$lastname, email=$email, addresses=$addresses, reward_points=$rewardPoints)"
        }

        override fun hashCode(): Int {
            // Folds each field's hash, or 0 for null, into the total after multiplying it by 31,
            // so field order matters and Int overflow wraps. For example, with only firstname set
            // to a string hashing to h, the result is h * 31^4.
            var result = firstname?.hashCode() ?: 0
            result = 31 * result + (lastname?.hashCode() ?: 0)
            result = 31 * result + (email?.hashCode() ?: 0)
            result = 31 * result + (addresses?.hashCode() ?: 0)
            result = 31 * result + (rewardPoints?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Customer) return false
            if (firstname != other.firstname) return false
            if (lastname != other.lastname) return false
            if (email != other.email) return false
            if (addresses != other.addresses) return false
            if (rewardPoints != other.rewardPoints) return false

            return true
        }
    }

    /**
     * One entry of addresses: the __typename returned by the server paired with the
     * CustomerAddressFragment parsed from the same JSON object.
     */
    class Address(
        val typename: String,
        val customerAddressFragment: CustomerAddressFragment
    ) {

        override fun toString(): String {
            return "Address(__typename=$typename, customerAddressFragment=$customerAddressFragment)"
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + customerAddressFragment.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Address) return false
            if (typename != other.typename) return false
            if (customerAddressFragment != other.customerAddressFragment) return false

            return true
        }
    }

    class RewardPoints(
        val balance: Balance?
    ) {

        override fun toString(): String {
            return "Reward_points(balance=$balance)"
        }

        override fun hashCode(): Int {
            // balance?.money is null when balance is null, and Kotlin's hashCode on a null
            // reference returns 0. Otherwise this equals Balance.hashCode, which is
            // money.hashCode(), so it agrees with equals on balance.
            return balance?.money.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RewardPoints) return false
            if (balance != other.balance) return false

            return true
        }
    }

    /**
     * money is non-null, so a balance object in the reply must carry money.
     */
    class Balance(
        val money: Money
    ) {

        override fun toString(): String {
            return "Balance(money=$money)"
        }

        override fun hashCode(): Int {
            return money.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Balance) return false
            if (money != other.money) return false

            return true
        }
    }

    /**
     * Pairs the returned __typename with the MoneyFragment holding value and currency.
     */
    class Money(
        val typename: String,
        val moneyFragment: MoneyFragment
    ) {

        override fun toString(): String {
            return "Money(__typename=$typename, moneyFragment=$moneyFragment)"
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + moneyFragment.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Money) return false
            if (typename != other.typename) return false
            if (moneyFragment != other.moneyFragment) return false

            return true
        }
    }

    /**
     * Unlike Customer.addresses, items is a non-null list, though individual entries may be null.
     */
    class CustomerPaymentTokens(
        val items: List<Item?>
    ) {

        override fun toString(): String {
            return "CustomerPaymentTokens(items=$items)"
        }

        override fun hashCode(): Int {
            // Starting from 0 makes the result simply items.hashCode(), which Data2.hashCode
            // relies on.
            var result = 0
            result = 31 * result + items.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomerPaymentTokens) return false
            if (items != other.items) return false

            return true
        }
    }

    /**
     * One saved payment token from the query's items selection. paymentMethodCode, publicHash,
     * hash and type are required; the rest may be null.
     */
    class Item(
        val details: String?,
        val paymentMethodCode: String,
        val publicHash: String,
        val isDefault: Boolean?,
        val hash: String,
        val type: PaymentTokenKind,
        val billingAddress: String?,
        val isLastUsed: Boolean?,
        val lastUsedTimestamp: String?
    ) {

        override fun toString(): String {
            return "Item(details=$details, payment_method_code=$paymentMethodCode, public_hash=$publicHash, is_default=$isDefault, hash=$hash, type=$type, billing_address=$billingAddress, is_last_used=$isLastUsed, last_used_timestamp=$lastUsedTimestamp)"
        }

        override fun hashCode(): Int {
            // Uses the same 31-fold as Customer over all nine fields in declaration order, with 0
            // for each null.
            var result = 0
            result = 31 * result + (details?.hashCode() ?: 0)
            result = 31 * result + paymentMethodCode.hashCode()
            result = 31 * result + publicHash.hashCode()
            result = 31 * result + (isDefault?.hashCode() ?: 0)
            result = 31 * result + hash.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + (billingAddress?.hashCode() ?: 0)
            result = 31 * result + (isLastUsed?.hashCode() ?: 0)
            result = 31 * result + (lastUsedTimestamp?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false
            if (details != other.details) return false
            if (paymentMethodCode != other.paymentMethodCode) return false
            if (publicHash != other.publicHash) return false
            if (isDefault != other.isDefault) return false
            if (hash != other.hash) return false
            if (type != other.type) return false
            if (billingAddress != other.billingAddress) return false
            if (isLastUsed != other.isLastUsed) return false
            if (lastUsedTimestamp != other.lastUsedTimestamp) return false

            return true
        }
    }

}
