// Stand-in for kotlinx.coroutines' internal Segment: the same type as segment.Segment.
package ff

typealias v_2<S> = segment.Segment<S>
