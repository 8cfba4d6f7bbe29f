#!/usr/bin/env python3
"""Java compile step of the Maven build (run by maven-antrun in the compile phase).

The Eclipse compiler keeps going past errors (-proceedOnError) and still writes class files, so
work lands while other files have errors. It is run here rather than through maven-compiler-plugin
because in Java 17 mode it refuses android-all on the class path: that jar repeats a few packages
of the JDK's own modules (java.lang, javax.xml, ...). The compile path gets a copy without them.
Usage: ecj.py <basedir> <build dir> <compile class path> <ecj class path>
"""
import os, re, subprocess, sys, zipfile

base, target, classpath, ecj = sys.argv[1:5]
java_home = os.environ.get('JAVA_HOME') or os.path.dirname(os.path.dirname(os.path.realpath(
    subprocess.run(['which', 'java'], capture_output=True, text=True).stdout.strip())))


def jdk_packages():
    listing = subprocess.run([os.path.join(java_home, 'bin', 'jimage'), 'list',
                              os.path.join(java_home, 'lib', 'modules')],
                             capture_output=True, text=True, check=True).stdout
    return {line.strip().rsplit('/', 1)[0] for line in listing.splitlines() if line.startswith(' ')}


def strip_android_all(jar):
    out = os.path.join(target, 'android-all-compile.jar')
    if not os.path.exists(out) or os.path.getmtime(out) < os.path.getmtime(jar):
        jdk = jdk_packages()
        with zipfile.ZipFile(jar) as src, zipfile.ZipFile(out, 'w') as dst:
            for entry in src.infolist():
                if entry.filename.endswith('.class') and entry.filename.rsplit('/', 1)[0] in jdk:
                    continue
                dst.writestr(entry, src.read(entry))
    return out


entries = []
for entry in classpath.split(os.pathsep):
    if re.search(r'android-all-[^/]*\.jar$', entry):
        entry = strip_android_all(entry)
    entries.append(entry)
sources = [os.path.join(base, 'src/main/java'), os.path.join(target, 'generated-sources/r')]
sources += [d for d in [os.path.join(base, 'stubs/sdk')] if os.path.isdir(d)]
log = os.path.join(target, 'ecj.log')
with open(log, 'w') as f:
    subprocess.run([os.path.join(java_home, 'bin', 'java'), '-Xmx3g', '-cp', ecj,
                    'org.eclipse.jdt.internal.compiler.batch.Main', '-17', '-proceedOnError', '-maxProblems', '10000',
                    '-nowarn', '-encoding', 'UTF-8', '-d', os.path.join(target, 'classes'),
                    '-cp', os.pathsep.join(entries)] + sources, stdout=f, stderr=subprocess.STDOUT)
files = sorted(set(re.findall(r'ERROR in (\S+\.java)', open(log).read())))
print('ecj: %d source files with compile errors (details in %s)' % (len(files), log))
