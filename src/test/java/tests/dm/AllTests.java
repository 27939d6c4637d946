/*
 * Gathers the filter, information-state, machine-learning, task, text-algorithm and
 * dialogue-manager tests into one JUnit 4 suite, so running this class runs all sixteen listed
 * test classes.
 */
package tests.dm;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

import tests.dm.filter.FormatMessageFilterTest;
import tests.dm.filter.RegExpFilterTest;
import tests.dm.filter.TestFilter;
import tests.dm.is.BeliefsTest;
import tests.dm.is.InformationStateTest;
import tests.dm.ml.KNNTextClassifierTest;
import tests.dm.ml.MDPTest;
import tests.dm.ml.StateTest;
import tests.dm.task.FindInfoTaskTest;
import tests.dm.task.TaskTest;
import tests.dm.utils.textalgs.QueryCorpusTest;
import tests.dm.utils.textalgs.TestCorpus;

/**
 * The annotations alone define the suite, so the class body stays empty. A new test class runs
 * here only once it is added to this list.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses( { 
	 // AgentTest, DataLocationsTest, DMTest and GoalTaskTest need no import because they live in this package.
	 TestFilter.class,
     AgentTest.class,
     BeliefsTest.class,
     DataLocationsTest.class,
     DMTest.class,
     FindInfoTaskTest.class,
     FormatMessageFilterTest.class,
     GoalTaskTest.class,
     InformationStateTest.class,
     RegExpFilterTest.class,
     TaskTest.class,
     KNNTextClassifierTest.class,
     MDPTest.class,
     StateTest.class,
     QueryCorpusTest.class,
     TestCorpus.class
} )
public class AllTests {

}
