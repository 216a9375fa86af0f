#!/usr/bin/env python3
"""Rewrites the compiler's exclusion list in pom.xml: compiles, moves every first-commit source that
fails into the list, and repeats until the build compiles. With --retry, it first empties the list,
so sources that compile now leave it. Run from the project's root."""
import re, subprocess, sys

ROOT = 'src/main/java/'

def write(excluded):
    pom = open('pom.xml').read()
    body = ''.join(f'            <exclude>{p}</exclude>\n' for p in sorted(excluded))
    pom = re.sub(r'(<excludes>\n)(.*?)(\s*</excludes>)', lambda m: m.group(1) + body.rstrip('\n') + m.group(3), pom, flags=re.S)
    open('pom.xml', 'w').write(pom)

def read():
    pom = open('pom.xml').read()
    block = re.search(r'<excludes>(.*?)</excludes>', pom, re.S).group(1)
    return set(re.findall(r'<exclude>([^<]+)</exclude>', block))

excluded = set() if '--retry' in sys.argv else read()
while True:
    write(excluded)
    out = subprocess.run(['mvn', '-B', '-q', 'compile'], capture_output=True, text=True).stdout
    failing = set(re.findall(r'\[ERROR\] \S*?/' + ROOT + r'(\S+?\.java)', out))
    print(f'{len(excluded)} excluded, {len(failing)} more failing', flush=True)
    if not failing:
        if 'BUILD FAILURE' in out or 'ERROR' in out:
            print(out[-3000:])
            sys.exit(1)
        break
    excluded |= failing
