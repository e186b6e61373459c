package app.di;

/**
 * Groups the view-model-level interfaces that ViewModelComponentImpl implements.
 */
public abstract class ViewModelComponentBase implements zd.c_2.b_2, ce.a_2
{
}
