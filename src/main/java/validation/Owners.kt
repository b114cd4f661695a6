/*
 * Declares the settings owners as empty objects and classes; @JvmField turns their fields into JVM
 * statics that Java can read. Reading such a field initializes its owner, which builds the
 * instances listed beside it. Several fields alias one instance or the owner itself. The last
 * group casts validator constants to typed rules, which the file-wide suppression covers.
 */
@file:Suppress("UNCHECKED_CAST")

package validation

import checks.ValueCheck
import options.Option
import rules.ListRule
import rules.ValueRule
import values.ValueHolder
import values.ValueSource

// The settings owners whose statics the validators read before a check. A read only loads the
// owner; where an owner holds a check, it is the validator instance whose branch reads it.

class Limit
/**
 * Endpoint and Server serve in this file only as element types of the list rules below.
 */
class Endpoint
class Server

/**
 * Nested objects initialize on their own; reading AccountConfig does not build Profile.
 */
object AccountConfig { object Profile }
object ActiveRule
object AnimationConfig
object CacheConfig
object CapRule
object CaptionRule
object CodeRule
object EntryRule
object FactorRule
object FallbackRule
object FilterConfig
object GroupRule
object HistoryConfig
object ItemRule
object LabelConfig { object Items }
object LabelRule
object LocaleConfig
object MemoryConfig
object NameRule
object NetworkConfig
object PairRule
object PermissionConfig
object PollingConfig
object PriorityConfig
object QueueConfig
object ScaleConfig
object ScaleRule
object SearchConfig { object Query }
object ShareRule
object StorageConfig
object ThemeConfig { object Fonts }
object TitleConfig
object VolumeConfig

/**
 * COMPANION exposes the companion object as a static field of the outer class, for Java code that
 * reads it by that name.
 */
class BackupConfig { companion object { @JvmField val COMPANION = this } }
class DisplayConfig { companion object { @JvmField val COMPANION = this } }
class ExportConfig { companion object { @JvmField val COMPANION = this } }
class LogConfig { companion object { @JvmField val COMPANION = this } }
class RouteConfig { companion object { @JvmField val COMPANION = this } }
class SamplingConfig { companion object { @JvmField val COMPANION = this } }
class SessionConfig { companion object { @JvmField val COMPANION = this } }
class TimeoutConfig { companion object { @JvmField val COMPANION = this } }
class UploadConfig { companion object { @JvmField val COMPANION = this } }
class FeedConfig {
    object Titles
    class Paging { companion object { @JvmField val COMPANION = this } }
    companion object { @JvmField val COMPANION = this }
}

/**
 * Each object holds its own Limit, so these defaults are distinct instances.
 */
object AmountLimits { @JvmField val DEFAULT = Limit() }
object ContentConfig { @JvmField val LIMIT = Limit() }
object OffsetLimits { @JvmField val DEFAULT = Limit() }
/**
 * LIMIT is the same instance as DEFAULT, so an identity check cannot tell them apart.
 */
object ProbabilityLimits { @JvmField val DEFAULT = Limit(); @JvmField val LIMIT = DEFAULT }
object QuotaConfig { @JvmField val LIMIT = Limit() }
object StringLimits { @JvmField val DEFAULT = Limit() }
object TagLimits { @JvmField val DEFAULT = Limit(); @JvmField val LIMIT = DEFAULT }
object TextLimits { @JvmField val DEFAULT = Limit() }
object TimeLimits { @JvmField val DEFAULT = Limit() }
object PreviewConfig { object Sources; @JvmField val LIMIT = Limit() }

object BoundLimits { class BoundLimit }
object ChurnLimits { class ChurnLimit; @JvmField val LIMIT = ChurnLimit() }
/**
 * DEFAULT is the CountLimits object itself, not a CountLimit; LIMIT is a fresh CountLimit.
 */
object CountLimits { class CountLimit; @JvmField val DEFAULT = this; @JvmField val LIMIT = CountLimit() }
object DoubleLimits { class DoubleLimit; @JvmField val DEFAULT = DoubleLimit(); @JvmField val LIMIT = DEFAULT }
object DurationLimits { class DurationLimit; @JvmField val DEFAULT = DurationLimit() }
object IdLimits { class IdLimit; @JvmField val DEFAULT = IdLimit() }
object ItemLimits { class ItemLimit; @JvmField val DEFAULT = ItemLimit() }
object ListLimits { class ListLimit; @JvmField val DEFAULT = ListLimit(); @JvmField val LIMIT = DEFAULT }
object LongLimits { class LongLimit; @JvmField val DEFAULT = LongLimit() }
object MaxLimits { class MaxLimit; @JvmField val DEFAULT = MaxLimit(); @JvmField val LIMIT = DEFAULT }
object RangeLimits { class RangeLimit; @JvmField val LIMIT = RangeLimit() }
object RatioLimit { class Bounds; @JvmField val DEFAULT = Bounds() }
object RatioLimits {
    class RatioLimitValue
    class RatioLimit
    @JvmField val DEFAULT = RatioLimitValue()
    @JvmField val LIMIT = RatioLimit()
}
object SampleLimits { class SampleLimit; @JvmField val DEFAULT = SampleLimit(); @JvmField val LIMIT = DEFAULT }
/**
 * DEFAULT refers back to ScoreLimits itself.
 */
object ScoreLimits { @JvmField val DEFAULT = this }
/**
 * LIMIT is a BoundLimits.BoundLimit, not a SizeLimit.
 */
object SizeLimits { class SizeLimit; @JvmField val DEFAULT = SizeLimit(); @JvmField val LIMIT = BoundLimits.BoundLimit() }
object SpanLimits { class SpanLimit; @JvmField val LIMIT = SpanLimit() }
/**
 * Initializing SyncConfig reads PollingConfig's instance, so it initializes PollingConfig too.
 */
object SyncConfig { @JvmField val POLLING = PollingConfig }

/**
 * ValueSource and ValueHolder carry no data, so these fields are bare instances.
 */
object FlagLimits { @JvmField val DEFAULT = ValueSource<Boolean>(); @JvmField val DEFAULT_VALUE = ValueHolder<Boolean>() }
object SwitchLimits { @JvmField val DEFAULT = ValueSource<Boolean>(); @JvmField val DEFAULT_VALUE = ValueHolder<Boolean>() }
object RateLimits { @JvmField val DEFAULT = ValueSource<Long>(); @JvmField val DEFAULT_VALUE = ValueHolder<Long>() }
object WeightLimits { @JvmField val DEFAULT = ValueSource<Double>() }
class PairLimits {
    companion object {
        @JvmField val INSTANCE = ValueSource<Long>()
        @JvmField val DEFAULT_VALUE = ValueHolder<Long>()
    }
}
/**
 * Option<Long> is a bare instance; its type argument exists only at compile time.
 */
object BatchConfig { @JvmField val OPTION = Option<Long>() }
object NotificationConfig { object Channel; @JvmField val FLAG = Option<Boolean>() }

/**
 * The cast runs when DelayConfig initializes. If the constant is not a ValueRule, it throws
 * ClassCastException there, surfacing as ExceptionInInitializerError, while the type argument goes
 * unchecked.
 */
object DelayConfig { @JvmField val RULE = ArgumentValidator.NON_NEGATIVE_LONG_10 as ValueRule<Long> }
object CounterRule { @JvmField val VALIDATOR = ValueRulesC.NON_NEGATIVE_LONG_C12 as ValueRule<Long> }
object WeightRule { @JvmField val VALIDATOR = ValueRulesA.POSITIVE_DOUBLE_1 as ValueRule<Double> }
/**
 * Likewise only the ListRule interface is checked at run time, not the element type.
 */
object EndpointConfig { @JvmField val LIST_RULE = ArgumentValidator.NON_EMPTY_LIST_8 as ListRule<Endpoint> }
object ServerConfig { @JvmField val LIST_RULE = ArgumentValidator.NON_EMPTY_LIST_14 as ListRule<Server> }
class PositiveRule { companion object { @JvmField val INSTANCE = RangeRule.positiveDouble11 as ValueCheck<Double> } }
class TextRule {
    companion object {
        /**
         * Both casts run when TextRule's class initializes, in declaration order.
         */
        @JvmField val INSTANCE = ValueRule2.nonEmptyString16 as ValueCheck<String>
        @JvmField val VALIDATOR = ValueRulesC.NON_EMPTY_TEXT_C1 as ValueRule<String>
    }
}
