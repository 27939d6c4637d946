package tests.dm;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

import tests.dm.filter.FormatInfoStateFilterTest;
import tests.dm.filter.FormatMessageFilterTest;
import tests.dm.filter.MessageTest;
import tests.dm.filter.RegExpFilterTest;
import tests.dm.filter.TestFilter;
import tests.dm.filter.TestFormatMessageFilter;
import tests.dm.is.AgentBeliefTest;
import tests.dm.is.BeliefTest;
import tests.dm.is.BeliefsTest;
import tests.dm.is.CommonGroundTest;
import tests.dm.is.ConversationBeliefTest;
import tests.dm.is.FactTest;
import tests.dm.is.InformationStateTest;
import tests.dm.is.UserBeliefTest;
import tests.dm.ml.KNNTextClassifierTest;
import tests.dm.ml.MDPTest;
import tests.dm.ml.StateTest;
import tests.dm.nlp.NLGTest;
import tests.dm.nlp.NLUTest;
import tests.dm.task.ConfirmTaskTest;
import tests.dm.task.EndingTaskTest;
import tests.dm.task.FindInfoTaskTest;
import tests.dm.task.StartingTaskTest;
import tests.dm.task.TaskTest;

/**
 * Runs the listed classes as one JUnit suite. A new test class runs here only once it is added to
 * this list.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses( { 
	 // DMTest and GoalTaskTest need no import because they live in this package.
	 TestFilter.class,
     TestFormatMessageFilter.class,
     AgentBeliefTest.class,
     BeliefsTest.class,
     BeliefTest.class,
     CommonGroundTest.class,
     ConfirmTaskTest.class,
     ConversationBeliefTest.class,
     DMTest.class,
     EndingTaskTest.class,
     FactTest.class,
     FindInfoTaskTest.class,
     FormatInfoStateFilterTest.class,
     FormatMessageFilterTest.class,
     GoalTaskTest.class,
     InformationStateTest.class,
     MessageTest.class,
     NLGTest.class,
     NLUTest.class,
     RegExpFilterTest.class,
     StartingTaskTest.class,
     TaskTest.class,
     UserBeliefTest.class,
     KNNTextClassifierTest.class,
     MDPTest.class,
     StateTest.class
} )
public class AllTests {

}
