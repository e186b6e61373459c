// Stand-in for kotlinx.coroutines' internal Segment, which the waiters are told about on cancellation.
package segment

abstract class Segment<S>
